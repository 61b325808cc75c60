package seldanor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Класс, реализующий действия в ответ на возникновение события выбора или удаления выбора элемента.
 */
class MainWindow2VerticalItemListener implements ItemListener {

	/** Ссылка на класс главного окна. */
	final MainWindow2 owner;

	// Инициализация основных полей класса
	MainWindow2VerticalItemListener ( MainWindow2 owner ) {
		// Keeps the window reference. All three View items call the same handler, which reads
		// every item.
		this.owner = owner;
	}

	// Действие, необходимые в ответ на событие выбора или удаления выбора
	public void itemStateChanged ( ItemEvent e ) {
		MainWindow2.onItemStateChanged ( owner, e );
	}
}

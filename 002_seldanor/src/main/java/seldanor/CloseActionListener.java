package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Класс обработчика событий. Передаёт событие действия родительскому диалогу.
 */
class CloseActionListener implements ActionListener {

	/** Ссылка на родительское окно диалога. */
	final PortConfigDialog owner;

	// Сохраняем ссылку на класс родительского диалога
	CloseActionListener ( PortConfigDialog owner ) {
		this.owner = owner;
	}

	// Обработка события действия
	public void actionPerformed ( ActionEvent e ) {
		PortConfigDialog.buttonFor ( owner, e );
	}
}

package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Класс обработчика событий действия. Переносит позицию по координате маркера и обновляет владельца.
 */
class ChartTimeZeroListener implements ActionListener {

	/** Ссылка на родительский класс. */
	final ChartModel owner;

	// Инициализирует основные значения данного класса
	ChartTimeZeroListener ( ChartModel owner ) {
		this.owner = owner;
	}

	// Действие в ответ на событие
	public void actionPerformed ( ActionEvent e ) {

		// Passes the point index and the clicked time to profile.setValue; refresh then marks the
		// jump modified.
		owner.profile.setValue ( owner.item, owner.clickPoint.getX () );
		owner.refresh ();
	}
}

package seldanor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Класс обработчика событий изменения свойств. Сбрасывает и обновляет состояние владельца.
 */
class PropertyRefreshListener implements PropertyChangeListener {

	/** Ссылка на владельца. */
	final ImageViewerState owner;

	// Инициализация основных значений
	PropertyRefreshListener ( ImageViewerState owner ) {
		this.owner = owner;
	}

	// Сброс и обновление состояния при изменении свойства
	public void propertyChange ( PropertyChangeEvent e ) {
		owner.clear ();
		owner.update (true);
	}
}

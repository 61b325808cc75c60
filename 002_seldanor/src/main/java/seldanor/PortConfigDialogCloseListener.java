package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Класс обработчика событий закрытия окна.
 */
class PortConfigDialogCloseListener extends WindowAdapter {

	/** Ссылка на родительскую форму приложения. */
	final PortConfigDialog owner;

	// Сохраняет ссылку на родительскую форму
	PortConfigDialogCloseListener ( PortConfigDialog owner ) {
		super ();
		this.owner = owner;
	}

	// Действия в ответ на нажатие стандартной кнопки закрытия окна диалогового окна
	public void windowClosing ( WindowEvent e ) {
		// Closing goes through the dialog's own handler, while WindowAdapter leaves the other
		// window events empty.
		PortConfigDialog.invokeWindowClosing ( owner, e );
	}
}

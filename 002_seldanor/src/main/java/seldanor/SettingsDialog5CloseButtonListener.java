package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Класс определеяет обработчик события нажатия на кнопку.
 */
class SettingsDialog5CloseButtonListener implements ActionListener {

	final SettingsDialog5 owner; /**< ссылка на вызывающее диалоговое окно */

	SettingsDialog5CloseButtonListener ( SettingsDialog5 owner ) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed ( ActionEvent e ) {
		// The close button runs the dialog's onOkClicked with this event.
		SettingsDialog5.onOkClicked ( owner, e );
	}
}

/*
 * Action listener that passes each event, together with its SettingsDialog, to the static
 * SettingsDialog.onComboAction.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsDialogComboListener implements ActionListener {
	
	final SettingsDialog owner;
	
	SettingsDialogComboListener(SettingsDialog owner) {
		this.owner=owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		SettingsDialog.onComboAction(owner, e);
	}
}

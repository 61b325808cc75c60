package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopupActionListener implements ActionListener {
	
	final SettingsDialog owner;
	
	PopupActionListener(SettingsDialog owner) {
		this.owner=owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		SettingsDialog.onComboAction(owner, e);
	}
}

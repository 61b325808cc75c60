/*
 * Relays each action event, along with the LicenseDialog it was built for, to that class's static
 * relayButtonAction.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LxActionListener implements ActionListener {
	final LicenseDialog owner;

	LxActionListener(LicenseDialog owner) {
		this.owner = owner;
	}

	@Override public void actionPerformed(ActionEvent e) {
		LicenseDialog.relayButtonAction(owner, e);
	}
}

/*
 * An action that closes its ChartSettingsDialog through ChartSettingsDialog.closeDialog.
 */
package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CloseKeyAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	final ChartSettingsDialog owner;

	CloseKeyAction(ChartSettingsDialog owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		ChartSettingsDialog.closeDialog(owner);
	}
}

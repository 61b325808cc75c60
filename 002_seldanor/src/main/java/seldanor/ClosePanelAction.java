/*
 * Swing action that, when fired, calls SettingsDialog.saveAndClose on the dialog it was given,
 * passing false.
 */
package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ClosePanelAction extends AbstractAction {
	final SettingsDialog panel;

	ClosePanelAction( SettingsDialog dialog) {
		this.panel = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		SettingsDialog.saveAndClose( this.panel, false);
	}
}

/*
 * Window listener that reacts only to closing requests, passing the SettingsDialog and the event
 * to onWindowClosing.
 */
package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SettingsDialogCloseListener extends WindowAdapter {

	final SettingsDialog owner;
	
	SettingsDialogCloseListener(SettingsDialog owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void windowClosing(WindowEvent e) {
		SettingsDialog.onWindowClosing(owner, e);
	}

}

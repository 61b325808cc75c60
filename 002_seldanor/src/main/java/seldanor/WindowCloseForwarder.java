/*
 * Window adapter that reacts only to closing requests, passing each event and its SettingsDialog3
 * to SettingsDialog3.handleWindowClose.
 */
package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseForwarder extends WindowAdapter {

	WindowCloseForwarder(SettingsDialog3 settingsDialog) {
		super();
		target = settingsDialog;
	}

	public void windowClosing(final WindowEvent e) {
		SettingsDialog3.handleWindowClose(target, e);
	}

	final SettingsDialog3 target;
}

/*
 * Passes window opening and closing events to the static LicenseDialog relay methods, together
 * with the dialog given at construction; other window events keep WindowAdapter's empty defaults.
 */
package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forwards window opening and closing to the dialog.
 */
class WindowEventAdapter extends WindowAdapter{
	
	final LicenseDialog owner;
	
	WindowEventAdapter(LicenseDialog owner){
		this.owner=owner;
	}
	
@Override
	public void windowClosing(WindowEvent e) {
		LicenseDialog.relayWindowClosing(owner, e);
	}
	@Override
	public void windowOpened(WindowEvent e) {
		LicenseDialog.relayWindowOpened(owner, e);
	}

}

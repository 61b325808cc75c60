package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener5 extends WindowAdapter {

	final SettingsDialog owner;
	
	WindowCloseListener5(SettingsDialog owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void windowClosing(WindowEvent e) {
		SettingsDialog.onWindowClosing(owner, e);
	}

}

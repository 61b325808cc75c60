package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class GxWindowCloseListener extends WindowAdapter {
	final AboutDialog owner;
	GxWindowCloseListener(AboutDialog owner) {
		this.owner = owner;
	}
	@Override
	public void windowClosing(WindowEvent e) {
		AboutDialog.dispatchClose(owner, e);
	}
}

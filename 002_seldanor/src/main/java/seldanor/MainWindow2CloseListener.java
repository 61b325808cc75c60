/*
 * Passes window-closing events to the static MainWindow2.handleWindowClosing, with the owning
 * window as first argument.
 */
package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MainWindow2CloseListener extends WindowAdapter {
	
	final MainWindow2 owner;
	
	MainWindow2CloseListener(MainWindow2 owner) {
		this.owner=owner;
	}
	
	@Override
	public void windowClosing(WindowEvent e) {
		MainWindow2.handleWindowClosing(owner, e);
	}
}

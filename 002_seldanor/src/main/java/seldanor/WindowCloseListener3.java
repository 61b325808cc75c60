package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener3 extends WindowAdapter {
	
	final MainWindow2 owner;
	
	WindowCloseListener3(MainWindow2 owner) {
		this.owner=owner;
	}
	
	@Override
	public void windowClosing(WindowEvent e) {
		MainWindow2.handleWindowClosing(owner, e);
	}
}

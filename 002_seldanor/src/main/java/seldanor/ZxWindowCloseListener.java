package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ZxWindowCloseListener extends WindowAdapter {
	final FilePathDialog owner;
	ZxWindowCloseListener(FilePathDialog owner) {
		this.owner = owner;
	}
	@Override
	public void windowClosing(WindowEvent evt) {
		FilePathDialog.onWindowClosing(owner, evt);
	}
}

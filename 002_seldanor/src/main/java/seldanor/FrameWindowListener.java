/*
 * When a window is asked to close, calls MainFrame.close with the main frame and the parent frame
 * given at construction.
 */
package seldanor;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class FrameWindowListener extends WindowAdapter {

	final MainFrame owner;

	final Frame parent;

	FrameWindowListener(MainFrame owner, Frame parent) {
		this.owner = owner;
		this.parent = parent;
	}

	@Override
	public void windowClosing(WindowEvent e) {
		MainFrame.close(owner, parent);
	}
}

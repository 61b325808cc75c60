/*
 * When its window is closing, marks the given AppContext closed and clears the context's window
 * field.
 */
package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ImageViewerCloseHandler
extends WindowAdapter {

	final AppContext owner;

	ImageViewerCloseHandler(AppContext ctx) {
		this.owner = ctx;
	}

	@Override
	public void windowClosing(WindowEvent e) {
		this.owner.setOpen(false);
		this.owner.window = null;
	}
	
	
}

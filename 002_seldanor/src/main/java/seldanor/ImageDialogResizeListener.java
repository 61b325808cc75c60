/*
 * A component listener that routes resize events to ImageDialog.accessResized, together with its
 * dialog.
 */
package seldanor;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ImageDialogResizeListener extends ComponentAdapter {
	
	final ImageDialog owner;
	
	ImageDialogResizeListener(ImageDialog owner) {
		this.owner=owner;
	}
	
	@Override
	public void componentResized(ComponentEvent e) {
		ImageDialog.accessResized(owner, e);
	}
}

package seldanor;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeListener9 extends ComponentAdapter {
	
	final ImageDialog owner;
	
	ResizeListener9(ImageDialog owner) {
		this.owner=owner;
	}
	
	@Override
	public void componentResized(ComponentEvent e) {
		ImageDialog.accessResized(owner, e);
	}
}

package seldanor;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeAdapter2 extends ComponentAdapter {
	
	final ActionController owner;

	ResizeAdapter2(ActionController owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void componentResized(ComponentEvent evt) {
		ActionController.handleResized(owner, evt);
	}

}

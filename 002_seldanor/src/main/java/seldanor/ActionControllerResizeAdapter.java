/*
 * Passes each resize to ActionController.handleResized, which packs the owner again to its
 * preferred size.
 */
package seldanor;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ActionControllerResizeAdapter extends ComponentAdapter {
	
	final ActionController owner;

	ActionControllerResizeAdapter(ActionController owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void componentResized(ComponentEvent evt) {
		ActionController.handleResized(owner, evt);
	}

}

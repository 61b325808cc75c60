package seldanor;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Resize event listener. Forwards resize events to the owner.
 */
class ComponentResizeAdapter extends ComponentAdapter{

	final AppContext owner;
	
	ComponentResizeAdapter(AppContext owner){
		this.owner=owner;
	}
	@Override
    public void componentResized(final ComponentEvent e) {
		AppContext.relayComponentResized(owner, e);
    }

}

package seldanor;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Forwards component resize events to the settings dialog.
 */
class SettingsResizeListener extends ComponentAdapter {

	/** The owner. */
	final SettingsDialog owner;
	
	/**
	 * Instantiates a new settings resize listener.
	 *
	 * @param owner the owner
	 */
	SettingsResizeListener(SettingsDialog owner) {
		super();
		this.owner = owner;
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.ComponentAdapter#componentResized(java.awt.event.ComponentEvent)
	 */
	@Override
	public void componentResized(ComponentEvent event) {
		owner.onComponentResized(event);
	}
}

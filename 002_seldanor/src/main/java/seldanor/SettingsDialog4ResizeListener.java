package seldanor;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Convenience class which forwards <code>ComponentResized</code> events.
 */
class SettingsDialog4ResizeListener extends ComponentAdapter {
	/** Owner receiving the forwarded events. */
	final SettingsDialog4 owner;

	/**
	 * Creates a new SettingsDialog4ResizeListener with the given owner.
	 * @param owner
	 */
	SettingsDialog4ResizeListener(SettingsDialog4 owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Forwards a resize event.
	 * @param event
	 * @see java.awt.event.ComponentAdapter#componentResized(java.awt.event.ComponentEvent)
	 */
	@Override
	public void componentResized(ComponentEvent event) {
		// The handler packs the dialog, so a resize made by the user is undone back to the
		// preferred size.
		SettingsDialog4.onComponentChanged(owner, event);
	}
}

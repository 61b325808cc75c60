package seldanor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Listen for key events.
 */
class ConfigKeyListener extends KeyAdapter {
	
	/** The owner. */
	final ConfigDialog owner;

	/**
	 * Instantiates a new config key listener.
	 *
	 * @param owner the owner
	 */
	ConfigKeyListener(final ConfigDialog owner) {
		this.owner = owner;
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.KeyAdapter#keyPressed(java.awt.event.KeyEvent)
	 */
	@Override
	public void keyPressed(final KeyEvent e) {
		ConfigDialog.handleKeyPressed(owner, e);
	}
}

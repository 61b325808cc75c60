package seldanor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Convenience class which redirects a <code>KeyPressed</code> event.
 */
class KeyPressAdapter4 extends KeyAdapter {
	/** Controller of this class. */
	final ActionController owner;

	/**
	 * Creates a new KeyPressAdapter4 with the given action controller.
	 * @param owner
	 */
	KeyPressAdapter4(ActionController owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Forwards a key pressed event.
	 * @param event
	 */
	@Override
	public void keyPressed(KeyEvent event) {
		ActionController.handleKeyPressed(owner, event);
	}
}

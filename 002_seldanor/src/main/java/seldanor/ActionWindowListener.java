/*
 * Passes the closing event of whatever window it is registered on to its ActionController, which
 * decides what closing does.
 */
package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ActionWindowListener extends WindowAdapter {

	final ActionController owner;
	
	ActionWindowListener(final ActionController owner) {
		this.owner = owner;
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.WindowAdapter#windowClosing(java.awt.event.WindowEvent)
	 */
	@Override
	public void windowClosing(WindowEvent e) {
		owner.onWindowClosing(e);
	}

}

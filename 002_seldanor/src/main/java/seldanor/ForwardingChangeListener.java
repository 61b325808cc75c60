/*
 * Relays each Swing change event, unchanged, to AppContext's static handleStateChanged along with
 * the context instance it was built for.
 */
package seldanor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

    class ForwardingChangeListener implements ChangeListener {
	final AppContext owner;
	ForwardingChangeListener(AppContext owner) {
	    this.owner = owner;
	}
	@Override
	public void stateChanged(ChangeEvent evt) {
	    AppContext.handleStateChanged(owner, evt);
	}
    }

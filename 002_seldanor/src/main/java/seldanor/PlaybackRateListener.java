/*
 * Sends each change event to the static ActionController2.onStateChangedFor, together with the
 * controller passed at construction.
 */
package seldanor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PlaybackRateListener implements ChangeListener {

	PlaybackRateListener(ActionController2 context) {
		owner = context;
	}

	@Override
	public void stateChanged(ChangeEvent event) {
		ActionController2.onStateChangedFor(owner, event);
	}

	final ActionController2 owner;
}

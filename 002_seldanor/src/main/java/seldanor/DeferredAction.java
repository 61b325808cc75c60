/*
 * Runnable that passes its stored ActionEvent and RestartTimer to RestartTimer.fireNow, so the
 * event can be handled later on whichever thread runs it.
 */
package seldanor;

import java.awt.event.ActionEvent;

class DeferredAction implements Runnable {

    final ActionEvent event;
    final RestartTimer factory;

	DeferredAction(final RestartTimer factory, final ActionEvent event) {
		this.factory = factory;
		this.event = event;
	}

	public void run() {
		RestartTimer.fireNow(factory, event);
	}
	
}

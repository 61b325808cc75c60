/*
 * Relays each Swing change event to the static AppContext.handleStateChanged, together with the
 * AppContext it was created for.
 */
package seldanor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ChangeForwarder implements ChangeListener {

    final AppContext owner;

    ChangeForwarder(AppContext owner) {
        this.owner = owner;
    }


    public void stateChanged(ChangeEvent e) {
        AppContext.handleStateChanged(owner, e);
    }
}

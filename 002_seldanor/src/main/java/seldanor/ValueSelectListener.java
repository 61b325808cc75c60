/*
 * On each action event, takes the relay timer's current value as a PropertyChangeEvent and sets
 * its new value, cast to Entry, as the relay owner's entry.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;

class ValueSelectListener implements ActionListener {

    final ChangeEventRelay relay;

    ValueSelectListener(ChangeEventRelay relay) {
        this.relay = relay;
    }

    public void actionPerformed(ActionEvent event) {
        // Both casts are unchecked: a value of another type throws ClassCastException.
        this.relay.owner.setEntry((Entry)((PropertyChangeEvent)this.relay.timer
                                                      .getValue()).getNewValue());
    }

}

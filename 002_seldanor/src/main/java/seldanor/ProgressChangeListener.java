package seldanor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Ends the task a progress model shows when its progress control asks for it.
 */
class ProgressChangeListener implements PropertyChangeListener {

    final ProgressModel owner;

    ProgressChangeListener(ProgressModel owner) {
        this.owner = owner;
    }

    public void propertyChange(PropertyChangeEvent e) {
        owner.complete();
    }
}

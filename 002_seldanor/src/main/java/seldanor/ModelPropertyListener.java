package seldanor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** Collapses the category tree when the jumps it lists change. */
class ModelPropertyListener implements PropertyChangeListener {

    final NavigationTreePanel owner;

    ModelPropertyListener(NavigationTreePanel owner) {
        this.owner = owner;
    }

    public void propertyChange(PropertyChangeEvent e) {
        owner.collapseAll();
    }
}

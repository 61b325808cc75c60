/*
 * Hands every property change event to a RestartTimer through restartWith; the timer is built
 * around an ExportActionListener that refers back to this forwarder.
 */
package seldanor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PropertyChangeForwarder implements PropertyChangeListener {
    RestartTimer delegate;
    final ImageViewer owner;

    PropertyChangeForwarder(ImageViewer owner) {
        this.owner = owner;
        this.delegate = new RestartTimer(new ExportActionListener(this));
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        this.delegate.restartWith(event);
    }
}

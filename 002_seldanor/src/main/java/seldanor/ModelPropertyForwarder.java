/*
 * Passes property change events from a Settings model on to a timer held by this object.
 */
package seldanor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ModelPropertyForwarder implements PropertyChangeListener
{
    ModelPropertyForwarder(Settings owner)
    {
        this.owner = owner;
        // The timer's listener is given this forwarder, so when the timer fires it can reach the
        // owning Settings through this object.
        delegate = new RestartTimer(new DelegatingActionListener7(this));
    }

    public void propertyChange(PropertyChangeEvent event)
    {
        // The event is not inspected: a change to any property makes the same restartOrStart call.
        delegate.restartOrStart();
    } // method

    RestartTimer delegate;

    final Settings owner;
}

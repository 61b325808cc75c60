/*
 * Hands each property change to a RestartTimer built around a PlaybackRefreshListener. That
 * listener reads the event back through the delegate field and updates the owning controller's
 * playback controls.
 */
package seldanor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PlaybackProfileListener implements PropertyChangeListener
{
    PlaybackProfileListener(ActionController2 owner)
    {
        this.owner = owner;
        delegate = new RestartTimer(new PlaybackRefreshListener(this));
    }

    public void propertyChange(PropertyChangeEvent event)
    {
        delegate.restartWith(event);
    } // method

    RestartTimer delegate;

    final ActionController2 owner;
} // class

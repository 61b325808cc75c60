/*
 * Forwards each change event to ActionController.invokeStateChanged, which ends the edit of the
 * table that holds the owner's focus.
 */
package seldanor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ActionControllerTabListener implements ChangeListener
{
    final ActionController owner;
    
    ActionControllerTabListener(ActionController owner)
    {
        this.owner = owner;
    }

    public void stateChanged(ChangeEvent e)
    {
        ActionController.invokeStateChanged(owner, e);

    } // method
    
} // class

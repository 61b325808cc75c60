package seldanor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ChangeForwarder4 implements ChangeListener
{
    final ActionController owner;
    
    ChangeForwarder4(ActionController owner)
    {
        this.owner = owner;
    }

    public void stateChanged(ChangeEvent e)
    {
        ActionController.invokeStateChanged(owner, e);

    } // method
    
} // class

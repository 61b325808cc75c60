/*
 * Passes every ChangeEvent to the static ActionController2.onStateChanged, together with the
 * controller given at construction.
 */
package seldanor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards state changes to the controller.
 */
@SuppressWarnings("unused")
class ControllerChangeListener implements ChangeListener{
	

	final ActionController2 owner;
	
	ControllerChangeListener(ActionController2 owner){
		this.owner=owner;
		
	}
 @Override
	   public void stateChanged(final ChangeEvent e){
		 ActionController2.onStateChanged(owner, e);
	 }
}

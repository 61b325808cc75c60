/*
 * Property listener that ignores the event's contents and calls ActionButton.refresh on the button
 * it was built with for every notification.
 */
package seldanor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class RefreshListener implements PropertyChangeListener {

    final ActionButton target;

    RefreshListener(ActionButton host) {
        this.target = host;
    }
    
    @Override
    public void propertyChange(PropertyChangeEvent pcev){
        ActionButton.refresh(target);
    }

}

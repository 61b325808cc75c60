/*
 * Passes every property change it receives to its RestartTimer via restartWith. The timer is
 * created once per forwarder, wrapping a ValueChangeActionListener that refers back to this
 * forwarder.
 */
package seldanor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PropertyForwarder implements PropertyChangeListener {
	
	final ChartModel owner;
	RestartTimer delegate;
	
	PropertyForwarder(ChartModel owner) {
		this.owner=owner;
		delegate=new RestartTimer(new ValueChangeActionListener(this));
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		 delegate.restartWith(evt);
	}
}

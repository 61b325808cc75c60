/*
 * ActionListener that forwards each action event, together with its PortConfigDialog, to the
 * static PortConfigDialog.buttonFor handler.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EventForwarder implements ActionListener {
	public void actionPerformed(final ActionEvent event) {
		PortConfigDialog.buttonFor(target, event);
	}
	
	EventForwarder(final PortConfigDialog target) {
		this.target = target;
	}

	final PortConfigDialog target;
}

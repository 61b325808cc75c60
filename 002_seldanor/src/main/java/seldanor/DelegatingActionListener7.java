/*
 * Reloads the shared Settings2 instance whenever an action fires, whatever the event.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelegatingActionListener7 implements ActionListener {
		
	final ModelPropertyForwarder owner;
	
	DelegatingActionListener7(ModelPropertyForwarder owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		Settings2.getInstance().reload();
	}

}

/*
 * Forwards each action event it receives, together with its ActionController2 owner, to the static
 * ActionController2.handleAction method.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener implements ActionListener {
	
	final ActionController2 owner;
	
	ButtonActionListener(ActionController2 owner) {
		this.owner=owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		ActionController2.handleAction(owner, e);
	}
}

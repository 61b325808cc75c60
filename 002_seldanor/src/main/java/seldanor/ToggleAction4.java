package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ToggleAction4
extends AbstractAction {

	final ActionHandler2 owner;

	ToggleAction4(ActionHandler2 handler) {
		this.owner = handler;
	}
	
	@Override
	public void actionPerformed(ActionEvent ev) {
		ActionHandler2 btn = this.owner;
		ActionHandler2.applyState(btn, false);
	}
}

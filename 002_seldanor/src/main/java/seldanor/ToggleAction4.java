package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ToggleAction4
extends AbstractAction {

	final RecordEditDialog owner;

	ToggleAction4(RecordEditDialog handler) {
		this.owner = handler;
	}
	
	@Override
	public void actionPerformed(ActionEvent ev) {
		RecordEditDialog.applyState(this.owner, false);
	}
}

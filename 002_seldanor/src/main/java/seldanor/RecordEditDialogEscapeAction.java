/*
 * Action that calls RecordEditDialog.applyState on its dialog with false, whatever the triggering
 * event.
 */
package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class RecordEditDialogEscapeAction
extends AbstractAction {

	final RecordEditDialog owner;

	RecordEditDialogEscapeAction(RecordEditDialog handler) {
		this.owner = handler;
	}
	
	@Override
	public void actionPerformed(ActionEvent ev) {
		RecordEditDialog.applyState(this.owner, false);
	}
}

/*
 * Forwards each action, with its dialog, to RecordEditDialog.onButtonClicked, the same static
 * handler the delete and OK listeners call.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecordEditDialogEditListener
implements ActionListener {

	final RecordEditDialog owner;

	RecordEditDialogEditListener(RecordEditDialog d) {
		this.owner = d;
	}

	@Override
	public void actionPerformed(ActionEvent ev) {
		RecordEditDialog.onButtonClicked(this.owner, ev);
	}
}

package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogActionListener4
implements ActionListener {

	final RecordEditDialog owner;

	DialogActionListener4(RecordEditDialog d) {
		this.owner = d;
	}

	@Override
	public void actionPerformed(ActionEvent ev) {
		RecordEditDialog.onButtonClicked(this.owner, ev);
	}
}

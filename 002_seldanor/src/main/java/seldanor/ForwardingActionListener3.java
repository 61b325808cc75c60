package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListener3 implements ActionListener {
	final ImageDialog owner;

	ForwardingActionListener3(ImageDialog imageDialog) {
		this.owner = imageDialog;
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		ImageDialog.accessEntryChanged(this.owner, ae);
	}
}

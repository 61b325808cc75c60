package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TableActionListener
implements ActionListener {

	final OptionsDialog owner;

	TableActionListener(OptionsDialog d) {
		this.owner = d;
	}

	@Override
	public void actionPerformed(ActionEvent ev) {
		OptionsDialog d = this.owner;
		OptionsDialog.forwardDependentCheck(d, ev);
	}
}

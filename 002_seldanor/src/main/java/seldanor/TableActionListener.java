package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TableActionListener
implements ActionListener {

	final MainPanel owner;

	TableActionListener(MainPanel d) {
		this.owner = d;
	}

	@Override
	public void actionPerformed(ActionEvent ev) {
		MainPanel.relayAction(this.owner, ev);
	}
}

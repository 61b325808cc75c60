package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IyActionListener implements ActionListener {
	final MainWindow2 owner;
	IyActionListener(MainWindow2 owner) {
		this.owner = owner;
	}
	@Override
	public void actionPerformed(ActionEvent evt) {
		MainWindow2.dispatchAction(owner, evt);
	}
}

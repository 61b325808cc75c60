package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener2
implements ActionListener {

	final ApplicationWindow owner;

	ButtonActionListener2(ApplicationWindow win) {
		this.owner = win;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ApplicationWindow.handleAction(this.owner, e);
	}
}

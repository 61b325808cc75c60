package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionListener4
implements ActionListener {

	final MovieFrame owner;

	ToolbarActionListener4(MovieFrame win) {
		this.owner = win;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		MovieFrame.dispatchRound(this.owner, evt);
	}
}

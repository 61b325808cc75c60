package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder6 implements ActionListener
{	public void actionPerformed(final ActionEvent event) {
		MovieFrame.dispatchReset(target, event);
	}

	ActionForwarder6(final MovieFrame target) {
		this.target = target;
	}

	final MovieFrame target;
}

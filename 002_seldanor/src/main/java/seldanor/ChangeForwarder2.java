package seldanor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ChangeForwarder2 implements ChangeListener {

	ChangeForwarder2(ActionController2 context) {
		owner = context;
	}

	@Override
	public void stateChanged(ChangeEvent event) {
		ActionController2.onStateChangedFor(owner, event);
	}

	final ActionController2 owner;
}

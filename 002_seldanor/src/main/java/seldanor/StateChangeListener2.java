package seldanor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class StateChangeListener2 implements ChangeListener {
   final AboutDialog owner;

	StateChangeListener2(AboutDialog owner) {
		this.owner = owner;
	}

	public void stateChanged(ChangeEvent e) {
		AboutDialog.dispatchTabChange(owner, e);
	}
}

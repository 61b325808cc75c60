package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener3 implements ActionListener {
	   final AppContext owner;
		OwnerActionListener3(AppContext owner) {
			this.owner = owner;
		}
		public void actionPerformed(ActionEvent e) {
			AppContext.dispatchAction(owner, e);
		}
	}

package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseAdapter3 extends WindowAdapter {
   final ActionHandler2 owner;
		WindowCloseAdapter3(ActionHandler2 owner) {
			this.owner = owner;
		}
		public void windowClosing(WindowEvent e) {
			ActionHandler2.dispatchWindowClosing(owner, e);
		}
	}

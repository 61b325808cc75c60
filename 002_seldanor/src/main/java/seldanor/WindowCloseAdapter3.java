package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseAdapter3 extends WindowAdapter {
   final RecordEditDialog owner;
		WindowCloseAdapter3(RecordEditDialog owner) {
			this.owner = owner;
		}
		public void windowClosing(WindowEvent e) {
			RecordEditDialog.dispatchWindowClosing(owner, e);
		}
	}

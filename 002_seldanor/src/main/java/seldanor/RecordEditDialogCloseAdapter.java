/*
 * Window adapter that forwards a closing request, with its dialog and the event, to
 * RecordEditDialog's static dispatchWindowClosing.
 */
package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class RecordEditDialogCloseAdapter extends WindowAdapter {
   final RecordEditDialog owner;
		RecordEditDialogCloseAdapter(RecordEditDialog owner) {
			this.owner = owner;
		}
		public void windowClosing(WindowEvent e) {
			RecordEditDialog.dispatchWindowClosing(owner, e);
		}
	}

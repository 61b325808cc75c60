/*
 * Passes each window-closing event and the dialog it was made for to FilePathDialog's static
 * onWindowClosing handler.
 */
package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class FilePathDialogCloseListener extends WindowAdapter {
	final FilePathDialog owner;
	FilePathDialogCloseListener(FilePathDialog owner) {
		this.owner = owner;
	}
	@Override
	public void windowClosing(WindowEvent evt) {
		FilePathDialog.onWindowClosing(owner, evt);
	}
}

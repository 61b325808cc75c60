/*
 * Forwards every action event it receives, unchanged, to FilePathDialog's static onOkCancel
 * together with the dialog it was built for.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class FilePathDialogListener implements ActionListener {
	final FilePathDialog owner;
	FilePathDialogListener(FilePathDialog owner) {
	    this.owner = owner;
	}
	@Override
	public void actionPerformed(ActionEvent evt) {
	    FilePathDialog.onOkCancel(owner, evt);
	}
    }

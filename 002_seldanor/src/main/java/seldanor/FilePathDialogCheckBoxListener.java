/*
 * Passes each item state change to FilePathDialog.onCheckChanged, together with its owning dialog.
 */
package seldanor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class FilePathDialogCheckBoxListener implements ItemListener {
	FilePathDialogCheckBoxListener(final FilePathDialog owner) {
		this.owner = owner;
	}

	public void itemStateChanged(final ItemEvent e) {
		FilePathDialog.onCheckChanged(owner, e);
	}

	final FilePathDialog owner;

}

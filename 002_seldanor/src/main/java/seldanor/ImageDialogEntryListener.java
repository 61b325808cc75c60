/*
 * An action listener that hands each event to ImageDialog.accessEntryChanged, together with its
 * owning dialog.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImageDialogEntryListener implements ActionListener {
	final ImageDialog owner;

	ImageDialogEntryListener(ImageDialog imageDialog) {
		this.owner = imageDialog;
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		ImageDialog.accessEntryChanged(this.owner, ae);
	}
}

/*
 * Forwards each change event to AboutDialog.dispatchTabChange, together with the AboutDialog given
 * at construction.
 */
package seldanor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class AboutDialogTabChangeListener implements ChangeListener {
   final AboutDialog owner;

	AboutDialogTabChangeListener(AboutDialog owner) {
		this.owner = owner;
	}

	public void stateChanged(ChangeEvent e) {
		AboutDialog.dispatchTabChange(owner, e);
	}
}

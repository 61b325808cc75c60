/*
 * Forwards a window-closing event, together with the dialog it was built for, to a static handler
 * on AboutDialog.
 */
package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class AboutDialogCloseListener extends WindowAdapter {
	final AboutDialog owner;
	AboutDialogCloseListener(AboutDialog owner) {
		this.owner = owner;
	}
	@Override
	public void windowClosing(WindowEvent e) {
		AboutDialog.dispatchClose(owner, e);
	}
}

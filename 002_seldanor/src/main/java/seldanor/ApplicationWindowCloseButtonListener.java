/*
 * Sends a click on the form's Close button, with its action command, to
 * ApplicationWindow.handleAction for the window it was built with.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplicationWindowCloseButtonListener
implements ActionListener {

	final ApplicationWindow owner;

	ApplicationWindowCloseButtonListener(ApplicationWindow win) {
		this.owner = win;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ApplicationWindow.handleAction(this.owner, e);
	}
}

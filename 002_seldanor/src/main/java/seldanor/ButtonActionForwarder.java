/*
 * Passes each action event, with the MainWindow2 captured at construction, to the static
 * MainWindow2.showWholeProfile.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionForwarder implements ActionListener {

	ButtonActionForwarder(MainWindow2 context) {
		owner = context;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		MainWindow2.showWholeProfile(owner, event);
	}

	final MainWindow2 owner;
}

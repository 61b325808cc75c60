/*
 * Passes each action event, with its MainWindow2 owner, to the static MainWindow2.keepShownRange
 * and holds no state of its own.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommandActionListener implements ActionListener {
	
	final MainWindow2 owner;
	
	CommandActionListener(MainWindow2 owner) {
		this.owner=owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent evt) {
		MainWindow2.keepShownRange(owner, evt);
	}
}

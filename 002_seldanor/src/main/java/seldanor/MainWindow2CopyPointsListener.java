/*
 * Hands each action event and its MainWindow2 owner to the static copyPoints method on
 * MainWindow2.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow2CopyPointsListener implements ActionListener {
	final MainWindow2 owner;
	MainWindow2CopyPointsListener(MainWindow2 owner) {
		this.owner = owner;
	}
	@Override
	public void actionPerformed(ActionEvent evt) {
		MainWindow2.copyPoints(owner, evt);
	}
}

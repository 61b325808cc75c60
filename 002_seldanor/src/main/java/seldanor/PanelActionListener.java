/*
 * Routes each action event to MainWindow2's static copyPoints, supplying the owning window with
 * the event.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelActionListener implements ActionListener {
   final MainWindow2 owner;

		PanelActionListener(MainWindow2 owner) {
			this.owner = owner;
		}
		public void actionPerformed(ActionEvent e) {
			MainWindow2.copyPoints(owner, e);
		}
	}

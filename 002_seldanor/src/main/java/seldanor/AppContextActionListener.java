/*
 * Forwards every action event it receives, together with the AppContext it was built with, to
 * AppContext.dispatchAction.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppContextActionListener implements ActionListener {
	   final AppContext owner;
		AppContextActionListener(AppContext owner) {
			this.owner = owner;
		}
		public void actionPerformed(ActionEvent e) {
			AppContext.dispatchAction(owner, e);
		}
	}

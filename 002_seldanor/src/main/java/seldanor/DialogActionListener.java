/*
 * Forwards each action event to PortConfigDialog's static portChangedFor, passing the owning
 * dialog along with the event.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogActionListener implements ActionListener {
	final PortConfigDialog owner;
		DialogActionListener(PortConfigDialog owner) {
			this.owner = owner;
		}
		public void actionPerformed(ActionEvent e) {
			PortConfigDialog.portChangedFor(owner, e);
		}
	}

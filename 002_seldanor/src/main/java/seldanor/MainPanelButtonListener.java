/*
 * Passes each action event it receives to MainPanel.relayAction, together with the MainPanel it
 * was built with.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainPanelButtonListener
implements ActionListener {

	final MainPanel owner;

	MainPanelButtonListener(MainPanel d) {
		this.owner = d;
	}

	@Override
	public void actionPerformed(ActionEvent ev) {
		MainPanel.relayAction(this.owner, ev);
	}
}

/*
 * Passes item state changes, with the MainPanel it was built for, to MainPanel's static
 * relaySpinnerState method.
 */
package seldanor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class MainPanelSpinnerStateListener implements ItemListener {
	final MainPanel owner;
	MainPanelSpinnerStateListener(MainPanel owner) {
		this.owner = owner;
	}
	@Override
	public void itemStateChanged(ItemEvent evt) {
		MainPanel.relaySpinnerState(owner, evt);
	}
}

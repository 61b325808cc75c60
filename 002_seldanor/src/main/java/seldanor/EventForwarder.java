package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EventForwarder implements ActionListener {
	public void actionPerformed(final ActionEvent event) {
		SettingsDialog2.invokeAction(target, event);
	}
	
	EventForwarder(final SettingsDialog2 target) {
		this.target = target;
	}

	final SettingsDialog2 target;
}

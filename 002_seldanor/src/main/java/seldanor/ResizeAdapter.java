package seldanor;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeAdapter extends ComponentAdapter {
   final SettingsDialog2 owner;
		ResizeAdapter(SettingsDialog2 owner) {
			this.owner = owner;
		}
		public void componentResized(ComponentEvent e) {
			SettingsDialog2.invokeComponentResized(owner, e);
		}
	}

/*
 * Hands a window-closing event, together with the owning dialog, to ChartSettingsDialog's static
 * forwarder.
 */
package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogWindowListener extends WindowAdapter {

	final ChartSettingsDialog owner;
	
	DialogWindowListener(final ChartSettingsDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void windowClosing(final WindowEvent e) {
		ChartSettingsDialog.forwardWindowClosing(owner, e);
	}
}

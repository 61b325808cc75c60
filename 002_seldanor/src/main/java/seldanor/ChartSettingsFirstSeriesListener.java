/*
 * Passes each action of the first series combo box to
 * ChartSettingsDialog.forwardFirstComboChanged, together with its settings dialog.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChartSettingsFirstSeriesListener implements ActionListener {
	
	final ChartSettingsDialog owner;
	
	ChartSettingsFirstSeriesListener(ChartSettingsDialog owner) {
		this.owner=owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		ChartSettingsDialog.forwardFirstComboChanged(owner, e);
	}
}

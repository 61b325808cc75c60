/*
 * Passes every item event, together with the dialog given at construction, to the static
 * ChartSettingsDialog.forwardRadioChanged.
 */
package seldanor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards item state changes to the settings dialog.
 */
class ChartSettingsItemListener implements ItemListener {
	
	final ChartSettingsDialog owner;

	ChartSettingsItemListener(ChartSettingsDialog owner){
		this.owner=owner;
		
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		ChartSettingsDialog.forwardRadioChanged(owner, e);
		
	}
	
}

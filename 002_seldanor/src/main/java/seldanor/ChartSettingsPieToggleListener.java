/*
 * Passes each item state change of the pie toggle to ChartSettingsDialog.forwardPieToggled,
 * together with the settings dialog it belongs to.
 */
package seldanor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ChartSettingsPieToggleListener implements ItemListener {

    final ChartSettingsDialog owner;

    ChartSettingsPieToggleListener(ChartSettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        ChartSettingsDialog.forwardPieToggled(owner, e);
    }
}

/*
 * Forwards every item state change to the static ChartSettingsDialog.forwardPieToggled, together
 * with the dialog instance captured at construction.
 */
package seldanor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemForwarder implements ItemListener {

    ItemForwarder(ChartSettingsDialog context) {
        owner = context;
    }

    public void itemStateChanged(ItemEvent event) {
        ChartSettingsDialog.forwardPieToggled(owner, event);
    }

    final ChartSettingsDialog owner;
}

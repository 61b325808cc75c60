/*
 * Hands every item state change, whether selected or deselected, with its panel to
 * MainPanel.relaySidePanelToggle, and keeps only that panel.
 */
package seldanor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SidePanelToggleListener implements ItemListener {
    final MainPanel owner;

    SidePanelToggleListener(MainPanel owner) {
        this.owner = owner;
    }

    public void itemStateChanged(ItemEvent event) {
        MainPanel.relaySidePanelToggle(this.owner, event);
    }
}

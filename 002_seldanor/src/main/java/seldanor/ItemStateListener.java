/*
 * Passes every item state change, with the main panel it was built for, to
 * MainPanel.relayFieldStates.
 */
package seldanor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemStateListener implements ItemListener {
    final MainPanel panel;

    ItemStateListener(MainPanel panel) {
        this.panel = panel;
    }

    public void itemStateChanged(ItemEvent event) {
        MainPanel.relayFieldStates(this.panel, event);
    }
}

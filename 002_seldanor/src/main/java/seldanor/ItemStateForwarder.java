/*
 * Passes every item state change to the static SettingsDialog4.invokeSecondComboStateChanged,
 * along with the dialog instance it was constructed for.
 */
package seldanor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemStateForwarder implements ItemListener {

    final SettingsDialog4 owner;

    ItemStateForwarder(SettingsDialog4 owner) {
        this.owner = owner;
    }


    public void itemStateChanged(ItemEvent e) {
        SettingsDialog4.invokeSecondComboStateChanged(owner, e);
    }
}

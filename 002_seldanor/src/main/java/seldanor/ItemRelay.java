/*
 * Forwards each item-state change to the owning settings dialog's static combo-selection handler,
 * passing the event unchanged.
 */
package seldanor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemRelay implements ItemListener {

  final SettingsDialog4 owner;

  ItemRelay(SettingsDialog4 dialog) {
    owner = dialog;
  }

  @Override
  public void itemStateChanged(ItemEvent e) {
    SettingsDialog4.invokeComboSelectionChanged(owner, e);
  }
}

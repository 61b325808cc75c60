/*
 * Routes item selection changes from a component straight to the owning RecordEditDialog's
 * onSelectionChanged, passing the event through unchanged.
 */
package seldanor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemChangeListener implements ItemListener {
  
  ItemChangeListener(RecordEditDialog dialog) {
    owner = dialog;
  }
  
  final RecordEditDialog owner;
  
  @Override
  public void itemStateChanged(ItemEvent event) {
    owner.onSelectionChanged(event);
  }
}

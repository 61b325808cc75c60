/*
 * Turns each item selection event into a call to the static MainPanel.relaySpinnerState, passing
 * along the panel given at construction.
 */
package seldanor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelItemListener implements ItemListener {
   final MainPanel dialog;

   PanelItemListener(MainPanel dialog) {
      this.dialog = dialog;
   }

   @Override
   public void itemStateChanged(ItemEvent event) {
      MainPanel.relaySpinnerState(this.dialog, event);
   }
}

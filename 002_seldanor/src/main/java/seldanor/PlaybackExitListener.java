/*
 * Forwards item state changes to the static ActionController2.handleItemChange, passing the owning
 * controller with the event.
 */
package seldanor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PlaybackExitListener implements ItemListener {
   final ActionController2 owner;
   PlaybackExitListener(ActionController2 owner) {
      this.owner = owner;
   }
   @Override
   public void itemStateChanged(ItemEvent e) {
      ActionController2.handleItemChange(owner, e);
   }
}

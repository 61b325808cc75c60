/*
 * Forwards each item state change to the static ActionController2.handleItemStateChanged, paired
 * with the controller given at construction.
 */
package seldanor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PlaybackLandingListener implements ItemListener {
   final ActionController2 owner;

   PlaybackLandingListener(ActionController2 owner) {
      this.owner = owner;
   }

   @Override
   public void itemStateChanged(ItemEvent event) {
      ActionController2.handleItemStateChanged(this.owner, event);
   }
}

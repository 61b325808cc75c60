package seldanor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemStateHandler implements ItemListener {
   final ActionController2 owner;

   ItemStateHandler(ActionController2 owner) {
      this.owner = owner;
   }

   @Override
   public void itemStateChanged(ItemEvent event) {
      ActionController2.handleItemStateChanged(this.owner, event);
   }
}

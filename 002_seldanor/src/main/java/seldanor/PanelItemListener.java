package seldanor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelItemListener implements ItemListener {
   final OptionsDialog dialog;

   PanelItemListener(OptionsDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void itemStateChanged(ItemEvent event) {
      OptionsDialog.onItemStateChanged(this.dialog, event);
   }
}

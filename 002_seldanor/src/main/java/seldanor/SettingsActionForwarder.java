/*
 * Passes each action event to the static SettingsDialog.onButtonAction, along with the dialog
 * instance supplied at construction.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsActionForwarder implements ActionListener {
   final SettingsDialog owner;

   SettingsActionForwarder(SettingsDialog owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      SettingsDialog.onButtonAction(this.owner, event);
   }
}

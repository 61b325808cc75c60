/*
 * Passes each action event to SettingsDialog.onComboAction together with the dialog given when
 * this listener was built.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelegateActionListener implements ActionListener {

   final SettingsDialog owner;

   DelegateActionListener(SettingsDialog owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      SettingsDialog.onComboAction(owner, e);
   }
}

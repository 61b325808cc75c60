/*
 * Action listener that passes each event, together with its SettingsDialog3, to the static
 * SettingsDialog3.handleButton without handling it itself.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsDialog3OkListener implements ActionListener {

   final SettingsDialog3 owner;

   SettingsDialog3OkListener(SettingsDialog3 owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      SettingsDialog3.handleButton(owner, e);
   }
}

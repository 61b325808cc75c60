/*
 * Gives a LicenseDialog a check box ActionListener that hands each action event to the static
 * LicenseDialog.relayCheckBoxAction together with the owning dialog.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandler implements ActionListener {
  
  ActionHandler(LicenseDialog dialog) {
    owner = dialog;
  }
  
  final LicenseDialog owner;
  
  @Override
  public void actionPerformed(ActionEvent event) {
    LicenseDialog.relayCheckBoxAction(owner, event);
  }
}

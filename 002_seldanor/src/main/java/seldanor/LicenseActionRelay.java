/*
 * Forwards each button action event, with the license dialog it was built for, to a static handler
 * on LicenseDialog.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LicenseActionRelay implements ActionListener {
  final LicenseDialog owner;
  LicenseActionRelay(LicenseDialog owner) {
    this.owner = owner;
  }
  @Override
  public void actionPerformed(ActionEvent evt) {
    LicenseDialog.relayButtonAction(owner, evt);
  }
} /* class LicenseActionRelay */

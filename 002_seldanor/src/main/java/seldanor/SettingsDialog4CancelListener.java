/*
 * Routes every action event to the static SettingsDialog4.onButtonAction, passing along the dialog
 * instance captured when this listener was constructed.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsDialog4CancelListener implements ActionListener {
  final SettingsDialog4 owner;

  SettingsDialog4CancelListener(SettingsDialog4 d) {
    this.owner = d;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    SettingsDialog4.onButtonAction(this.owner, e);
  }
}

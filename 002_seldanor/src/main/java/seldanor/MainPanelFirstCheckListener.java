/*
 * Forwards each action event to MainPanel.relayFirstCheck, passing along the MainPanel given at
 * construction.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainPanelFirstCheckListener implements ActionListener {

  final MainPanel owner;

  MainPanelFirstCheckListener(MainPanel dialog) {
    owner = dialog;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    MainPanel.relayFirstCheck(owner, e);
  }

}

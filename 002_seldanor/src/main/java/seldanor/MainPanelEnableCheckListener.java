/*
 * Forwards every action event to the static MainPanel.relayEnableCheck, along with the panel that
 * was given when the listener was built.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainPanelEnableCheckListener implements ActionListener {
  final MainPanel owner;

  MainPanelEnableCheckListener(MainPanel d) {
    this.owner = d;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    MainPanel.relayEnableCheck(this.owner, e);
  }
}

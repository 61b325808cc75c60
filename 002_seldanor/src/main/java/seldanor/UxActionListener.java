package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UxActionListener implements ActionListener {
  final SettingsDialog4 owner;

  UxActionListener(SettingsDialog4 d) {
    this.owner = d;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    SettingsDialog4.onButtonAction(this.owner, e);
  }
}

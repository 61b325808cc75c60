package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RxActionListener2 implements ActionListener {
  final MainPanel owner;

  RxActionListener2(MainPanel d) {
    this.owner = d;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    MainPanel.relayEnableCheck(this.owner, e);
  }
}

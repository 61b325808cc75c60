package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelay2 implements ActionListener {

  final MainPanel owner;

  ActionRelay2(MainPanel dialog) {
    owner = dialog;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    MainPanel.relayFirstCheck(owner, e);
  }

}

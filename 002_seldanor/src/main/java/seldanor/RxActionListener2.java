package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RxActionListener2 implements ActionListener {
  final OptionsDialog owner;

  RxActionListener2(OptionsDialog d) {
    this.owner = d;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    OptionsDialog.handleAction(this.owner, e);
  }
}

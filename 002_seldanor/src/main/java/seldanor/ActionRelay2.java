package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelay2 implements ActionListener {

  final OptionsDialog owner;

  ActionRelay2(OptionsDialog dialog) {
    owner = dialog;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    OptionsDialog.forwardSecondCheck(owner, e);
  }

}

package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListener2 implements ActionListener {

  final ParameterFrame owner;

  ForwardingActionListener2(ParameterFrame frame) {
    owner = frame;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    ParameterFrame.forwardButtonClicked(owner, e);
  }
}

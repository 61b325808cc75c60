package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener2 implements ActionListener {

  final ApplicationWindow owner;

  OwnerActionListener2(ApplicationWindow window) {
    owner = window;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    ApplicationWindow.handleAction(owner, e);
  }

}

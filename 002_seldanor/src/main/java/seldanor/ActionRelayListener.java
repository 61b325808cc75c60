/*
 * Forwards every action event to ParameterFrame.recalculateEnabled for the owning handler's frame,
 * ignoring the event's contents.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelayListener implements ActionListener {

  final PropertyHandler owner;

  ActionRelayListener(PropertyHandler handler) {
    owner = handler;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    ParameterFrame.recalculateEnabled(owner.frame);
  }
}

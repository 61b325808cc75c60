/*
 * Forwards each action event to the static ParameterFrame.forwardButtonClicked, paired with the
 * frame given at construction.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ParameterFrameCancelListener implements ActionListener {

  final ParameterFrame owner;

  ParameterFrameCancelListener(ParameterFrame frame) {
    owner = frame;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    ParameterFrame.forwardButtonClicked(owner, e);
  }
}

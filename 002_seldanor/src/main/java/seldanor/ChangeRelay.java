/*
 * Passes each Swing change event, together with the frame it was built for, to a static handler on
 * ParameterFrame.
 */
package seldanor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ChangeRelay implements ChangeListener {
  final ParameterFrame owner;
  ChangeRelay(ParameterFrame owner) {
    this.owner = owner;
  }
  @Override
  public void stateChanged(ChangeEvent evt) {
    ParameterFrame.forwardFirstMaxChanged(owner, evt);
  }
} /* class ChangeRelay */

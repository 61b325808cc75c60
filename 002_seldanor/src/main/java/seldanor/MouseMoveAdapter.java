/*
 * Tracks which target of an ActionButton lies under the moving pointer, then calls refresh.
 */
package seldanor;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class MouseMoveAdapter extends MouseMotionAdapter {
  final ActionButton owner;
  MouseMoveAdapter(ActionButton owner) {
    this.owner = owner;
  }
  @Override
  public void mouseMoved(MouseEvent e) {
    // While suspended is nonzero the current target is kept, but refresh still runs.
    if (AppLogger.suspended == 0) {
      if (null == owner.getTarget()) return;
      ActionButton.setCurrent(owner, owner.targetAt(e.getPoint()));
    }
    ActionButton.refresh(owner, ActionButton.getCurrent(owner), ActionButton.getPrevious(owner));
  }
} /* MouseMoveAdapter */

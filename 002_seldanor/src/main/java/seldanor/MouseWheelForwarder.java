/*
 * Forwards each wheel event, with the owning frame, to MovieFrame.dispatchMouseWheel; the listener
 * keeps no state besides that frame.
 */
package seldanor;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class MouseWheelForwarder implements MouseWheelListener {

    final MovieFrame owner;

    MouseWheelForwarder(MovieFrame owner) {
        this.owner = owner;
    }

    @Override
    public void mouseWheelMoved(MouseWheelEvent e) {
        MovieFrame.dispatchMouseWheel(owner, e);
    }
}

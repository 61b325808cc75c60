/*
 * Forwards a window's closing event to MovieFrame.dispatchWindowClosing, together with the frame
 * given at construction.
 */
package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener extends WindowAdapter {
   final MovieFrame owner;
   WindowCloseListener(MovieFrame f) {
      owner = f;
   }

    @Override
   public void windowClosing(WindowEvent e) {
       MovieFrame.dispatchWindowClosing(owner, e);
   }
}

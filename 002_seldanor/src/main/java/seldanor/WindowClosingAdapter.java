/*
 * Hands window-closing events to ParameterFrame.forwardWindowClosing with the frame given at
 * construction; other window events keep WindowAdapter's empty defaults.
 */
package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowClosingAdapter extends WindowAdapter {

   final ParameterFrame owner;

   WindowClosingAdapter(ParameterFrame owner) {
      this.owner = owner;
   }

   @Override
   public void windowClosing(WindowEvent e) {
      ParameterFrame.forwardWindowClosing(owner, e);
   }
}

/*
 * A Swing action that, when fired, calls ApplicationWindow.updateState on its window with false.
 */
package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ResetAction3 extends AbstractAction {
   final ApplicationWindow owner;
   
   ResetAction3(ApplicationWindow window) {
      owner = window;
   }
   @Override
   public void actionPerformed(ActionEvent e) {
      ApplicationWindow.updateState(owner, false);
   }
}

/*
 * Passes each action event to the static MainWindow2.handleAction, together with the window
 * instance this listener was created for.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow2ActionForwarder implements ActionListener {
   final MainWindow2 window;

   MainWindow2ActionForwarder(MainWindow2 window) {
      this.window = window;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      MainWindow2.handleAction(this.window, event);
   }
}

/*
 * Sends each action event to the static MainWindow2.handleAction, together with the MainWindow2
 * instance it was built with.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow2CloseItemListener implements ActionListener {
   final MainWindow2 owner;
   MainWindow2CloseItemListener(MainWindow2 w2) {
      this.owner = w2;
   }
   @Override
   public void actionPerformed(ActionEvent e) {
      MainWindow2.handleAction(owner, e);
   }
}

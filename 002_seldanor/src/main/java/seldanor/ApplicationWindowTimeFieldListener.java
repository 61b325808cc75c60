/*
 * Passes Enter in the time field, which carries the upload command, to
 * ApplicationWindow.handleAction for the window it was built with.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplicationWindowTimeFieldListener implements ActionListener {

  final ApplicationWindow owner;

  ApplicationWindowTimeFieldListener(ApplicationWindow window) {
    owner = window;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    ApplicationWindow.handleAction(owner, e);
  }

}

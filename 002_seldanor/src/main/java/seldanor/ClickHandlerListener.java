/*
 * Relays each action event unchanged to the static ApplicationWindow.handleAction, together with
 * the window passed to the constructor.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClickHandlerListener implements ActionListener {

  final ApplicationWindow owner;

  ClickHandlerListener(ApplicationWindow applicationWindow) {
    owner = applicationWindow;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    ApplicationWindow.handleAction(owner, event);
  }
}

/*
 * Passes every focus-lost event, with the controller given at construction, to the static
 * ActionController.handleFocusLost; focus-gained events are left to the adapter's empty default.
 */
package seldanor;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLostHandler extends FocusAdapter {

  final ActionController owner;

  FocusLostHandler(ActionController actionController) {
    owner = actionController;
  }

  @Override
  public void focusLost(FocusEvent event) {
    ActionController.handleFocusLost(owner, event);
  }
}

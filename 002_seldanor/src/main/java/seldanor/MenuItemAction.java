/*
 * Selects the serial port whose name is the clicked menu item's text, passing true, and then
 * refreshes the bound context.
 */
package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;

class MenuItemAction extends AbstractAction {

  /**
   * Привязываемый контекст.
   */
  final AppContext context;

  MenuItemAction(AppContext context) {
    this.context = context;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    SerialPorts.select(((JMenuItem) e.getSource()).getText(), true);
    context.refresh();
  }
}

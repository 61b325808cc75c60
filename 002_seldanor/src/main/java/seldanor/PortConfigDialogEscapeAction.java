/*
 * Action that hands its owner dialog to PortConfigDialog.finishFor with false, leaving that static
 * method to carry out the result.
 */
package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class PortConfigDialogEscapeAction extends AbstractAction {
   public void actionPerformed(final ActionEvent e) {
      PortConfigDialog.finishFor(owner, false);
   }

   PortConfigDialogEscapeAction(final PortConfigDialog parent) {
       super();
      this.owner = parent;
   }

   final PortConfigDialog owner;

}

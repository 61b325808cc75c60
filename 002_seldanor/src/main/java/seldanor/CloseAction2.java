package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CloseAction2 extends AbstractAction {
   public void actionPerformed(final ActionEvent e) {
      PortConfigDialog.finishFor(owner, false);
   }

   CloseAction2(final PortConfigDialog parent) {
       super();
      this.owner = parent;
   }

   final PortConfigDialog owner;

}

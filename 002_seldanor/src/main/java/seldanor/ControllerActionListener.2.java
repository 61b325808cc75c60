package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ControllerActionListener implements ActionListener {

   final ActionController owner;

   ControllerActionListener(ActionController owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      ActionController.handleAction(owner, e);
   }
}

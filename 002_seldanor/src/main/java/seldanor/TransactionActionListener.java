package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TransactionActionListener implements ActionListener {

   final SettingsDialog3 owner;

   TransactionActionListener(SettingsDialog3 owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      SettingsDialog3.handleButton(owner, e);
   }
}

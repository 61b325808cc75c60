package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class OwnerAction extends AbstractAction {
   final StatisticsDialog owner;

   OwnerAction( StatisticsDialog owner ) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed( ActionEvent ae ) {
      StatisticsDialog.requestClose( owner );
   }
}

/*
 * Escape action for a StatisticsDialog: each trigger calls the static requestClose with the dialog
 * and does not use the event.
 */
package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class StatisticsDialogEscapeAction extends AbstractAction {
   final StatisticsDialog owner;

   StatisticsDialogEscapeAction( StatisticsDialog owner ) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed( ActionEvent ae ) {
      StatisticsDialog.requestClose( owner );
   }
}

package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecordEditDialogEnableListener implements ActionListener {

   /**
    * Reference to the parent RecordEditDialog.
    */
   final RecordEditDialog parent;

   RecordEditDialogEnableListener(final RecordEditDialog parent) {
      this.parent = parent;
   }

   /**
    * Forwards the action event to the parent dialog.
    *
    * @param e the action event
    */
   @Override
   public void actionPerformed(final ActionEvent e) {
      // The enable action goes to onEditEnabled, not to the shared onButtonClicked.
      RecordEditDialog.onEditEnabled(this.parent, e);
   }

}

package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards button clicks, with their event, to ImageDialog.accessButtonClicked for the parent
 * dialog, so the handling stays in the dialog.
 */
class ImageDialogButtonListener implements ActionListener {

   /**
    * The parent dialog.
    */
   final ImageDialog parent;

   /**
    * Creates the listener.
    *
    * @param parent the parent
    */
   ImageDialogButtonListener(final ImageDialog parent) {
      this.parent = parent;
   }

   /**
    * Forwards the action event to the parent dialog.
    *
    * @param e the action event
    */
   @Override
   public void actionPerformed(final ActionEvent e) {
      ImageDialog.accessButtonClicked(this.parent, e);
   }

}

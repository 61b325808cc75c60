package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelegatingActionListener5 implements ActionListener {

   /**
    * The parent dialog.
    */
   final ImageDialog parent;

   /**
    * Creates the listener.
    *
    * @param parent the parent
    */
   DelegatingActionListener5(final ImageDialog parent) {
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

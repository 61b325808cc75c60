package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK button: the dialog closes only once both choices are made, and warns otherwise.
 */
class SettingsDialog4OkListener implements ActionListener {

   /**
    * Reference to the parent dialog.
    */
   final SettingsDialog4 parent;

   /**
    * Creates the listener.
    *
    * @param parent the parent
    */
   SettingsDialog4OkListener(final SettingsDialog4 parent) {
      this.parent = parent;
   }

   @Override
   public void actionPerformed(final ActionEvent ae) {
      SettingsDialog4.invokeButtonAction(this.parent, ae);
   }

}

/*
 * Turns a Swing action event into a call to the static ChartSettingsDialog.forwardRememberToggled,
 * passing along the dialog captured at construction.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChartSettingsActionForwarder implements ActionListener {
   final ChartSettingsDialog owner;

   ChartSettingsActionForwarder(ChartSettingsDialog owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      ChartSettingsDialog.forwardRememberToggled(this.owner, event);
   }
}

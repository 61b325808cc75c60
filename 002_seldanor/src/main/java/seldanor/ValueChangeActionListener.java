/*
 * Turns an action into a selection: it reads a PropertyChangeEvent held as the delegate's value
 * and selects its new value, cast to Entry, on the forwarder's owner.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;

class ValueChangeActionListener implements ActionListener {

   final PropertyForwarder owner;

   ValueChangeActionListener(PropertyForwarder owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      // Selection happens in headless mode or when ChartModel reports the owner enabled; otherwise
      // the action is ignored.
      if (AppConfig.HEADLESS || ChartModel.isEnabled(owner.owner)) {
         owner.owner.selectEntry((Entry) ((PropertyChangeEvent) owner.delegate.getValue()).getNewValue());
      }
   }
}

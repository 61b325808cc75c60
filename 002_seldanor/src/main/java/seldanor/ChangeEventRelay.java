package seldanor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ChangeEventRelay implements PropertyChangeListener {

   final MainWindow2 owner;

   RestartTimer timer;

   ChangeEventRelay(final MainWindow2 owner) {
      this.owner = owner;
      this.timer = new RestartTimer(new ValueSelectListener(this));
   }

   /**
    * Passes the property change event on to the restart timer.
    *
    * @param pce the property change event
    */
   @Override
   public void propertyChange(final PropertyChangeEvent pce) {
      this.timer.restartWith(pce);
   }

}

package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ParameterFrameCalculateListener implements ActionListener {

   final ParameterFrame parent;

   ParameterFrameCalculateListener(final ParameterFrame parent) {
      this.parent = parent;
   }

   /**
    * Forwards the action event to the parent frame.
    *
    * @param ae the action event
    */
   @Override
   public void actionPerformed(final ActionEvent ae) {
      // The calculate button is handled by ParameterFrame.forwardCalculate, which receives the
      // event unchanged.
      ParameterFrame.forwardCalculate(this.parent, ae);
   }

}

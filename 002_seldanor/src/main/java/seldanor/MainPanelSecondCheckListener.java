package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * One instance per check box, bound to a single panel for its lifetime.
 */
class MainPanelSecondCheckListener implements ActionListener {

   final MainPanel parent;

   MainPanelSecondCheckListener(final MainPanel parent) {
      this.parent = parent;
   }

   /**
    * Forwards the action event to the parent dialog.
    *
    * @param ae the action event
    */
   @Override
   public void actionPerformed(final ActionEvent ae) {
      MainPanel.relaySecondCheck(this.parent, ae);
   }

}

/*
 * Forwards each Swing change event to PageRangeDialog's static end-changed handler, passing the
 * dialog given at construction.
 */
package seldanor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ChangeDelegateListener implements ChangeListener {

   final PageRangeDialog owner;

   ChangeDelegateListener(PageRangeDialog owner) {
      this.owner = owner;
   }

   @Override
   public void stateChanged(ChangeEvent e) {
      PageRangeDialog.invokeEndChanged(owner, e);
   }
}

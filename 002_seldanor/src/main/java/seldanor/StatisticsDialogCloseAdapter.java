/*
 * Window listener that handles only closing requests, passing the StatisticsDialog and the event
 * to the static dispatchWindowClosing.
 */
package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class StatisticsDialogCloseAdapter extends WindowAdapter {
  final StatisticsDialog owner;
  StatisticsDialogCloseAdapter(StatisticsDialog owner) {
    this.owner = owner;
  }
  @Override
  public void windowClosing(WindowEvent evt) {
    StatisticsDialog.dispatchWindowClosing(owner, evt);
  }
}

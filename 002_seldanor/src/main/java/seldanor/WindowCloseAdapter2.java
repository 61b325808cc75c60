package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseAdapter2 extends WindowAdapter {
  final StatisticsDialog owner;
  WindowCloseAdapter2(StatisticsDialog owner) {
    this.owner = owner;
  }
  @Override
  public void windowClosing(WindowEvent evt) {
    StatisticsDialog.dispatchWindowClosing(owner, evt);
  }
}

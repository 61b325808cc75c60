/*
 * Hands window-closing events to the owning dialog's static handler; other window events keep
 * WindowAdapter's empty defaults.
 */
package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseAdapter extends WindowAdapter {

  final SettingsDialog5 owner;

  WindowCloseAdapter(SettingsDialog5 dialog) {
    owner = dialog;
  }

  @Override
  public void windowClosing(WindowEvent w) {
    SettingsDialog5.forwardWindowClosing(owner, w);
  }
}

/*
 * Routes key presses to the owning settings dialog's static forwarder; other key events keep
 * KeyAdapter's empty defaults.
 */
package seldanor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyHandlerAdapter extends KeyAdapter {

  final SettingsDialog owner;

  KeyHandlerAdapter(SettingsDialog dialog) {
    owner = dialog;
  }

  @Override
  public void keyPressed(KeyEvent k) {
    SettingsDialog.forwardKeyPressed(owner, k);
  }
}

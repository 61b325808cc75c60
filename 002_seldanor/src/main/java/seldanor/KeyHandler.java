/*
 * Forwards only key presses, with the owning dialog, to SettingsDialog3.stopEditing; typed and
 * released keys keep the adapter's empty defaults.
 */
package seldanor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyHandler extends KeyAdapter {
  
  KeyHandler(SettingsDialog3 dialog) {
    owner = dialog;
  }
  
  final SettingsDialog3 owner;
  
  @Override
  public void keyPressed(KeyEvent event) {
    SettingsDialog3.stopEditing(owner, event);
  }
  
}

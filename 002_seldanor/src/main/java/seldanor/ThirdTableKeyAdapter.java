/*
 * Passes every key press on the listened-to component, together with its owning SettingsDialog3,
 * to SettingsDialog3.handleKey.
 */
package seldanor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ThirdTableKeyAdapter extends KeyAdapter {
  final SettingsDialog3 owner;
  ThirdTableKeyAdapter(SettingsDialog3 owner) {
    this.owner = owner;
  }
  @Override
  public void keyPressed(KeyEvent evt) {
    SettingsDialog3.handleKey(owner, evt);
  }
} /* class ThirdTableKeyAdapter */

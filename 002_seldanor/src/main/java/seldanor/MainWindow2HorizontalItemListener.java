/*
 * Passes each item selection change to the static MainWindow2.onItemStateChanged, together with
 * the owning window instance.
 */
package seldanor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class MainWindow2HorizontalItemListener implements ItemListener {
  final MainWindow2 owner;
  MainWindow2HorizontalItemListener(MainWindow2 owner) {
    this.owner = owner;
  }
  @Override
  public void itemStateChanged(ItemEvent e) {
    MainWindow2.onItemStateChanged(owner, e);
  }
}

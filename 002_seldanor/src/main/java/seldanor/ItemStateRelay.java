package seldanor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemStateRelay implements ItemListener {
  final MainWindow2 owner;
  ItemStateRelay(MainWindow2 owner) {
    this.owner = owner;
  }
  @Override
  public void itemStateChanged(ItemEvent e) {
    MainWindow2.onItemStateChanged(owner, e);
  }
}

package seldanor;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeListener3 extends ComponentAdapter {
  
  ResizeListener3(MainWindow2 window) {
    owner = window;
  }
  
  final MainWindow2 owner;
  
  @Override
  public void componentResized(ComponentEvent event) {
    owner.onResized(event);
  }
}

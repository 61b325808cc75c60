/*
 * Passes every resize of the component it is registered on straight to the owning MainWindow2's
 * onResized method, unchanged.
 */
package seldanor;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class MainWindow2ChartResizeListener extends ComponentAdapter {
  
  MainWindow2ChartResizeListener(MainWindow2 window) {
    owner = window;
  }
  
  final MainWindow2 owner;
  
  @Override
  public void componentResized(ComponentEvent event) {
    owner.onResized(event);
  }
}

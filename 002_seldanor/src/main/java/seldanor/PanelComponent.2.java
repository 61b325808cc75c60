package seldanor;

import javax.swing.JComponent;

class PanelComponent extends JComponent {
  
  PanelComponent(MainWindow2 window) {
    owner = window;
  }
  
  final MainWindow2 owner;
}

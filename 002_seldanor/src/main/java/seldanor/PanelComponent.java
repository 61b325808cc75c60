/*
 * Swing component whose only state is a reference to its owner panel.
 */
package seldanor;

import javax.swing.JComponent;

@SuppressWarnings("serial")
class PanelComponent extends JComponent {
  
  final OwnerPanel owner;
  
  PanelComponent(OwnerPanel owner) {
    this.owner = owner;
  }
}

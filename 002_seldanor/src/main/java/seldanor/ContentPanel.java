/*
 * Swing component that keeps a reference to its owning MainWindow2.
 */
package seldanor;

import javax.swing.JComponent;

class ContentPanel extends JComponent {
    final MainWindow2 owner;
    
    ContentPanel(final MainWindow2 owner) {
        this.owner = owner;
    }
}

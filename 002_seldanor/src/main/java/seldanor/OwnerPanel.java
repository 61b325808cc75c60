/*
 * Swing component that holds a final reference to the MainWindow2 passed to its constructor.
 */
package seldanor;

import javax.swing.JComponent;

class OwnerPanel extends JComponent {

    final MainWindow2 owner;

    OwnerPanel(MainWindow2 owner){
        this.owner = owner;
    }
}

/*
 * Plain component that only keeps a reference to its MainWindow2.
 */
package seldanor;

import javax.swing.JComponent;

class OwnedComponent extends JComponent {
   final MainWindow2 owner;

   OwnedComponent( MainWindow2 mw ) {
      owner = mw;
   }
}

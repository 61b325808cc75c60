/*
 * Passes each resize event it receives, together with its MainWindow2, to
 * MainWindow2.handleResize.
 */
package seldanor;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeHandler extends ComponentAdapter {
   final MainWindow2 owner;

   ResizeHandler( MainWindow2 window ) {
      this.owner = window;
   }

   @Override
   public void componentResized( ComponentEvent ce ) {
      MainWindow2.handleResize( owner, ce );
   }
}

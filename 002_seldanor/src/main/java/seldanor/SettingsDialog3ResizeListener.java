/*
 * Component listener that handles only resizes, passing the SettingsDialog3 and the event to the
 * static handleResize.
 */
package seldanor;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SettingsDialog3ResizeListener extends ComponentAdapter {
   final SettingsDialog3 owner;
   
   SettingsDialog3ResizeListener(SettingsDialog3 dlg) {
      owner = dlg;
   }
   @Override
   public void componentResized(ComponentEvent evt) {
      SettingsDialog3.handleResize(owner, evt);
   }
}

package seldanor;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeListener5 extends ComponentAdapter {
   final SettingsDialog3 owner;
   
   ResizeListener5(SettingsDialog3 dlg) {
      owner = dlg;
   }
   @Override
   public void componentResized(ComponentEvent evt) {
      SettingsDialog3.handleResize(owner, evt);
   }
}

/*
 * Forwards a window's closing event to FileChooserDialog.onWindowClosing, together with the dialog
 * given at construction.
 */
package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseHandler extends WindowAdapter {
   final FileChooserDialog owner;
   WindowCloseHandler(FileChooserDialog dlg) {
      owner= dlg;
   }

   @Override
   public void windowClosing(WindowEvent e) {
      FileChooserDialog.onWindowClosing(owner, e);
   }
}

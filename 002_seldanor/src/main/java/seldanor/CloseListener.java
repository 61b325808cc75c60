/*
 * Window adapter that sends only window-closing events, with the owning dialog, to
 * ImageDialog.accessWindowClosing; other window events keep the adapter's empty defaults.
 */
package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class CloseListener extends WindowAdapter {
  
  CloseListener(ImageDialog dialog) {
    owner = dialog;
  }
  
  final ImageDialog owner;
    
  @Override
  public void windowClosing(WindowEvent event) {
    ImageDialog.accessWindowClosing(owner, event);
  }
}

/*
 * Keeps the target ImageDialog and hands each drag event to the static
 * ImageDialog.accessImageDragged; plain mouse moves keep the adapter's empty default and are
 * dropped.
 */
package seldanor;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Forwards mouse drags to the dialog.
 */
class DragListener extends MouseMotionAdapter {
  
  DragListener(ImageDialog dialog) {
    owner = dialog;
  }
  
  final ImageDialog owner;
  
  @Override
  public void mouseDragged(MouseEvent event) {
    ImageDialog.accessImageDragged(owner, event);
  }
}

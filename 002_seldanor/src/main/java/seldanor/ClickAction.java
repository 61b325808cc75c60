/*
 * Swing action that ignores its stored state and clicks the button held by the shared
 * ImageViewerState instance, so binding it to a key acts like pressing that button.
 */
package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ClickAction extends AbstractAction {
  
  ClickAction(ImageViewerState state) {
    owner = state;
  }
  
  final ImageViewerState owner;
  
  @Override
  public void actionPerformed(ActionEvent event) {
    ImageViewerState.getInstance().button.doClick();
  }
}

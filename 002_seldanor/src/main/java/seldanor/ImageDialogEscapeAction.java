/*
 * An action that, when fired, calls ImageDialog.accessCommit on its dialog with false.
 */
package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ImageDialogEscapeAction extends AbstractAction {
  
  ImageDialogEscapeAction(ImageDialog dialog) {
    owner = dialog;
  }

  final ImageDialog owner;

  @Override
  public void actionPerformed(ActionEvent e) {
    ImageDialog.accessCommit(owner, false);
  }
  
}

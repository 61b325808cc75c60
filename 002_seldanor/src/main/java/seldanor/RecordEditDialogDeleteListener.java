/*
 * Button listener that passes its dialog and the event to RecordEditDialog.onButtonClicked, the
 * same handler the edit and OK listeners use.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecordEditDialogDeleteListener implements ActionListener {

  final RecordEditDialog handler;

  RecordEditDialogDeleteListener(RecordEditDialog dialog) {
    handler = dialog;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    RecordEditDialog.onButtonClicked(handler, event);
  }
}

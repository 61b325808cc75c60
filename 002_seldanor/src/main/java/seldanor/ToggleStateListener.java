/*
 * Reacts to state changes in the owning record dialog by enabling its OK button and record combo,
 * and by disabling another of its controls.
 */
package seldanor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ToggleStateListener implements ChangeListener {

  final RecordEditDialog owner;

  ToggleStateListener(RecordEditDialog dialog) {
    owner = dialog;
  }

  @Override
  public void stateChanged(ChangeEvent e) {
    if (!AppConfig.flag) {
      // Changes raised while the dialog reports updating are ignored; with AppConfig.flag set,
      // only the disabling runs.
      if (RecordEditDialog.isUpdating(owner))
        return;
      RecordEditDialog.getOkButton(owner).setEnabled(true);
      RecordEditDialog.getRecordCombo(owner).setEnabled(true);
    }
    RecordEditDialog.getDisabledOnChange(owner).setEnabled(false);
  }

}

/*
 * Action listener that hands its dialog and each event to RecordEditDialog.onButtonClicked,
 * sharing that handler with the delete and edit listeners.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecordEditDialogOkListener implements ActionListener {

    final RecordEditDialog owner;

    RecordEditDialogOkListener(RecordEditDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        RecordEditDialog.onButtonClicked(owner, e);
    }
}

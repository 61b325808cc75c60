/*
 * Action listener that forwards each event, together with its dialog, to
 * RecordEditDialog.handleAction, where the actual handling lives.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecordEditDialogCloseListener implements ActionListener {

    public void actionPerformed(ActionEvent actionevent) {
        RecordEditDialog.handleAction(owner, actionevent);
    }

    final RecordEditDialog owner;

    RecordEditDialogCloseListener(RecordEditDialog recordeditdialog) {
        owner = recordeditdialog;
    }
}

package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener implements ActionListener {

    public void actionPerformed(ActionEvent actionevent) {
        RecordEditDialog.handleAction(owner, actionevent);
    }

    final RecordEditDialog owner;

    OwnerActionListener(RecordEditDialog recordeditdialog) {
        owner = recordeditdialog;
    }
}

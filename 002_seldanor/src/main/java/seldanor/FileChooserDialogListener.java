/*
 * Forwards every action event it receives to FileChooserDialog.onAction, together with the dialog
 * it was created for.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FileChooserDialogListener implements ActionListener {

    FileChooserDialogListener(FileChooserDialog context) {
        owner = context;
    }

    public void actionPerformed(ActionEvent event) {
        FileChooserDialog.onAction(owner, event);
    }

    final FileChooserDialog owner;
}

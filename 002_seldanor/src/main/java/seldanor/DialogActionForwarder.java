/*
 * Forwards every action event to the static FilePathDialog.onPathBrowse, passing along the dialog
 * instance captured at construction.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogActionForwarder implements ActionListener {

    DialogActionForwarder(FilePathDialog context) {
        owner = context;
    }

    public void actionPerformed(ActionEvent event) {
        FilePathDialog.onPathBrowse(owner, event);
    }

    final FilePathDialog owner;
}

/*
 * Action listener that hands each action event, with its dialog, to ConfigDialog.callHandleAction
 * and does nothing else.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkActionForwarder implements ActionListener {
    final ConfigDialog owner;

    OkActionForwarder(ConfigDialog configDialog) {
        this.owner = configDialog;
    }

    public void actionPerformed(ActionEvent e) {
        ConfigDialog.callHandleAction(this.owner, e);
    }
}

/*
 * Passes each action event, with the dialog this forwarder was built for, to
 * SettingsDialog4.handleAction.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder implements ActionListener {
    final SettingsDialog4 dialog;

    ActionForwarder(SettingsDialog4 dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent event) {
        SettingsDialog4.handleAction(this.dialog, event);
    }
}

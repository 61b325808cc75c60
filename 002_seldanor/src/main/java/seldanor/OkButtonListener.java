/*
 * Passes each action event to SettingsDialog5.onOkClicked along with the dialog instance supplied
 * when the listener was created.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkButtonListener implements ActionListener {

    final SettingsDialog5 owner;

    OkButtonListener(SettingsDialog5 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        SettingsDialog5.onOkClicked(owner, ae);
    }
}

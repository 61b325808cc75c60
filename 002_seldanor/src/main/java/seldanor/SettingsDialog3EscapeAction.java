/*
 * Escape action for a SettingsDialog3: each trigger hands the dialog to the static
 * SettingsDialog3.commitChanges with the flag false.
 */
package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class SettingsDialog3EscapeAction extends AbstractAction {

    final SettingsDialog3 owner;

    SettingsDialog3EscapeAction(SettingsDialog3 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SettingsDialog3.commitChanges(owner, false);
    }
}

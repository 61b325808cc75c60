/*
 * Escape action for a SettingsDialog5: each trigger calls the static SettingsDialog5.reset with
 * the dialog and ignores the event.
 */
package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class SettingsDialog5EscapeAction extends AbstractAction {
    final SettingsDialog5 owner;
    
    SettingsDialog5EscapeAction(final SettingsDialog5 owner) {
        this.owner = owner;
    }
    
    @Override
    public void actionPerformed(final ActionEvent e) {
        SettingsDialog5.reset(this.owner);
    }
}

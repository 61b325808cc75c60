/*
 * Swing action that, when fired, passes its owning license dialog and false to
 * LicenseDialog.relayDismiss.
 */
package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CloseAction extends AbstractAction {
    final LicenseDialog owner;

    CloseAction(LicenseDialog owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        LicenseDialog.relayDismiss(owner, false);
    }
}

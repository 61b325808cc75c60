/*
 * Swing action, created without a name, that calls FilePathDialog.applyAndClose on its owning
 * dialog with false when fired.
 */
package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class DismissAction extends AbstractAction {
    final FilePathDialog owner;

    DismissAction(FilePathDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        FilePathDialog.applyAndClose(owner, false);
    }
}

/*
 * An action that, when fired, calls FileChooserDialog.confirm on its owning dialog with false.
 */
package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class FileChooserDialogEscapeAction extends AbstractAction {
    final FileChooserDialog owner;
    
    FileChooserDialogEscapeAction(final FileChooserDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public void actionPerformed(final ActionEvent e) {
        FileChooserDialog.confirm(this.owner, false);
    }
}

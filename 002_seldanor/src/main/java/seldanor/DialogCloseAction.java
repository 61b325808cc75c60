/*
 * Swing action tied to one AboutDialog. Whenever it fires, it passes that dialog to
 * AboutDialog.dispatchClose with a null second argument.
 */
package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class DialogCloseAction extends AbstractAction {

    final AboutDialog owner;

    DialogCloseAction(AboutDialog d) {
        super();
        this.owner = d;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        AboutDialog.dispatchClose(owner, null);
    }
}

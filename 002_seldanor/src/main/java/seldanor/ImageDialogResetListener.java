/*
 * Sends every action event it gets to ImageDialog.accessResetClicked, together with the dialog it
 * was made for.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImageDialogResetListener implements ActionListener {
    final ImageDialog dialog;

    ImageDialogResetListener(ImageDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent event) {
        ImageDialog.accessResetClicked(this.dialog, event);
    }
}

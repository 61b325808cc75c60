package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelegatingActionListener6 implements ActionListener {
    final ImageDialog dialog;

    DelegatingActionListener6(ImageDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent event) {
        ImageDialog.accessResetClicked(this.dialog, event);
    }
}

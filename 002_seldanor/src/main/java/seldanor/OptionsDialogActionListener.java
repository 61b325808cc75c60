package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsDialogActionListener implements ActionListener {

    final OptionsDialog owner;

    OptionsDialogActionListener(OptionsDialog owner) {
        this.owner = owner;
    }


    public void actionPerformed(ActionEvent e) {
        OptionsDialog.handleDependentCheck(owner, e);
    }
}

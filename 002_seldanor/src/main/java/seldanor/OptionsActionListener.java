package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsActionListener implements ActionListener {
    final OptionsDialog owner;

    OptionsActionListener(OptionsDialog optionsDialog) {
        this.owner = optionsDialog;
    }

    public void actionPerformed(ActionEvent e) {
        OptionsDialog.callHandleAction(this.owner, e);
    }
}

package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ControllerActionListener implements ActionListener {
    final SettingsDialog owner;

    ControllerActionListener(SettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SettingsDialog.callOnComboAction(this.owner, event);
    }
}

/*
 * Routes action events to one of two owners fixed at construction: ActionController.handleAction
 * when a controller is held, otherwise SettingsDialog.onComboAction.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ControllerActionListener implements ActionListener {
    final SettingsDialog owner;
    final ActionController controller;

    ControllerActionListener(SettingsDialog owner) {
        this.owner = owner;
        this.controller = null;
    }

    ControllerActionListener(ActionController owner) {
        this.owner = null;
        this.controller = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Each constructor leaves the other field null, so a null controller sends the event to
        // the dialog.
        if (controller != null) {
            ActionController.handleAction(controller, event);
            return;
        }
        SettingsDialog.onComboAction(this.owner, event);
    }
}

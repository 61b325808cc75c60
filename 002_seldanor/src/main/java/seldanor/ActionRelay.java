/*
 * Relays each action event to the static ApplicationWindow.handleAction, together with the
 * ApplicationWindow instance captured when the relay was constructed.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelay implements ActionListener {

    public void actionPerformed(ActionEvent actionevent) {
        ApplicationWindow.handleAction(owner, actionevent);
    }

    final ApplicationWindow owner;

    ActionRelay(ApplicationWindow applicationwindow) {
        owner = applicationwindow;
    }
}

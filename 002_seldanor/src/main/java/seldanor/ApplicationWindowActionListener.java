/*
 * Forwards every action event to the static ApplicationWindow.handleAction, passing along the
 * window this listener was built with.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplicationWindowActionListener implements ActionListener {

    final ApplicationWindow owner;

    ApplicationWindowActionListener(ApplicationWindow owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        ApplicationWindow.handleAction(owner, e);
    }
}

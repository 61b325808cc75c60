/*
 * Forwards every action event to the static PortConfigDialog.buttonFor, passing along the dialog
 * instance captured at construction.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommandActionForwarder implements ActionListener {

    CommandActionForwarder(PortConfigDialog context) {
        owner = context;
    }

    public void actionPerformed(ActionEvent event) {
        PortConfigDialog.buttonFor(owner, event);
    }

    final PortConfigDialog owner;
}

/*
 * Relays every action event to ActionController2's static handler, together with the controller
 * instance supplied at construction, which then handles it.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ComponentActionListener implements ActionListener {

    final ActionController2 owner;

    ComponentActionListener(ActionController2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ActionController2.handleComponentAction(owner, e);
    }
}

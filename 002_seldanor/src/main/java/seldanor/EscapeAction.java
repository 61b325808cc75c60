package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** The wind calculator's Escape key: closes it without applying the winds. */
class EscapeAction extends AbstractAction {

    final ParameterFrame owner;

    EscapeAction(ParameterFrame owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.close(false);
    }
}

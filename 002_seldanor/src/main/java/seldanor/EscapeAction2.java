package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class EscapeAction2 extends AbstractAction {
    final MainPanel owner;

    EscapeAction2(MainPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        MainPanel.relaySaveValues(owner, false);
    }
}

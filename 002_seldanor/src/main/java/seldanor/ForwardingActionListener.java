package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListener implements ActionListener {

    final RecordEditDialog owner;

    ForwardingActionListener(RecordEditDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        RecordEditDialog.onButtonClicked(owner, e);
    }
}

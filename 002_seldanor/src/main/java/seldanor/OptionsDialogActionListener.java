/*
 * Routes each action event to the static MainPanel.relayDependentCheck, supplying the MainPanel
 * captured at construction.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsDialogActionListener implements ActionListener {

    final MainPanel owner;

    OptionsDialogActionListener(MainPanel owner) {
        this.owner = owner;
    }


    public void actionPerformed(ActionEvent e) {
        MainPanel.relayDependentCheck(owner, e);
    }
}

/*
 * ActionListener that hands each action event, unchanged, to MainPanel.relayAction together with
 * the MainPanel it was built with.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsActionListener implements ActionListener {
    final MainPanel owner;

    OptionsActionListener(MainPanel optionsDialog) {
        this.owner = optionsDialog;
    }

    public void actionPerformed(ActionEvent e) {
        MainPanel.relayAction(this.owner, e);
    }
}

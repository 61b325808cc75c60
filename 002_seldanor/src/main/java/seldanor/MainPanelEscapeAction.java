/*
 * A Swing action that, when performed, calls MainPanel.relaySaveValues on its MainPanel with false
 * and ignores the event.
 */
package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class MainPanelEscapeAction extends AbstractAction {
    final MainPanel owner;

    MainPanelEscapeAction(MainPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        MainPanel.relaySaveValues(owner, false);
    }
}

package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class TriggerButtonAction extends AbstractAction {
    final AppState state;

    TriggerButtonAction(AppState state) {
        this.state = state;
    }

    public void actionPerformed(ActionEvent event) {
        AppState.getInstance().button.doClick();
    }
}

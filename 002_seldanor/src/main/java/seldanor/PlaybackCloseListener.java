/*
 * Passes each action event to the static ActionController2.handleAction, together with the
 * controller instance it was built for.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlaybackCloseListener implements ActionListener {
    final ActionController2 owner;

    PlaybackCloseListener(ActionController2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        ActionController2.handleAction(this.owner, event);
    }
}

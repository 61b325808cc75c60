/*
 * Repaints the loading overlay on each timer event, so its drawing refreshes at the timer's rate.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimerHandler implements ActionListener {

    final LoadingOverlay owner;

    TimerHandler(LoadingOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.repaint();
    }
}

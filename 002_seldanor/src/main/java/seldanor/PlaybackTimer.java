/*
 * Timer that is its own listener and refreshes the owner's time display on each tick.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/** Shows the movie's playback time every 100 ms. */
class PlaybackTimer extends Timer implements ActionListener {

    final MovieFrame owner;

    PlaybackTimer(MovieFrame owner) {
        super(100, null);
        this.owner = owner;
        addActionListener(this);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            // Movie time units divided by the time scale give seconds. For example, 2500 at a
            // scale of 1000 is 2.5, shown as "2.5".
            owner.rawValue = owner.movie.getTime() / (double) owner.movie.getTimeScale();
            owner.valueField.setText(String.format("%.1f", owner.rawValue));
            owner.iconPanel.repaint();
        } catch (Exception ex) {
            // Any failure stops the timer, so the error is logged once rather than on every tick.
            stop();
            AppLogger.getLogger().severe(ex.toString());
        }
    }
}

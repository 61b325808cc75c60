package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

// timer that accumulates elapsed time and publishes it to the owner's value model,
// wrapping to zero once the threshold is exceeded
public class ElapsedTimer extends Timer implements ActionListener {

    private int elapsed = 0; // in milliseconds
    private ActionController2 owner;
    private int period;
    private int threshold;


    ElapsedTimer(ActionController2 owner, int interval) {
        super(interval, null);
        this.owner = owner;
        this.period = interval;
        threshold = interval;
        addActionListener(this);
    }


    // set the time after which the elapsed time wraps to zero
    public void setThreshold(double seconds) {
        threshold = (int)(seconds * 1000.0);
    }


    public void setElapsed(double seconds) {
        elapsed = (int)(seconds * 1000.0);
    }


    public void resetElapsed() {
        elapsed = 0;
    }


    public void actionPerformed(ActionEvent e) {
        elapsed += period;
        if (!AppConfig.debugMode && elapsed > threshold)
            elapsed = 0;
        owner.profileWindow.setValue(elapsed / 1000.0);
    }
}

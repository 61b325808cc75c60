package seldanor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** Checks again, shortly after the profile shown changes, whether the wind calculator can calculate. */
class PropertyHandler implements PropertyChangeListener {

    final ParameterFrame frame;
    final RestartTimer timer;

    PropertyHandler(ParameterFrame frame) {
        this.frame = frame;
        this.timer = new RestartTimer(new ActionRelayListener(this));
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
        timer.restartWith(e);
    }
}

package seldanor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class StateChangeListener implements ChangeListener {
    final ParameterFrame frame;

    StateChangeListener(ParameterFrame frame) {
        this.frame = frame;
    }

    public void stateChanged(ChangeEvent event) {
        ParameterFrame.forwardFirstSpinnerCap(this.frame, event);
    }
}

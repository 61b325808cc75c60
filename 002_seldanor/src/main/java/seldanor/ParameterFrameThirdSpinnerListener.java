/*
 * Forwards change events to the static ParameterFrame.forwardThirdSpinnerChanged, passing the
 * frame stored at construction as the first argument.
 */
package seldanor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ParameterFrameThirdSpinnerListener implements ChangeListener {
    final ParameterFrame frame;

    ParameterFrameThirdSpinnerListener(ParameterFrame frame) {
        this.frame = frame;
    }

    public void stateChanged(ChangeEvent event) {
        ParameterFrame.forwardThirdSpinnerChanged(this.frame, event);
    }
}

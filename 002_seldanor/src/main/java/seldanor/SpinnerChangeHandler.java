/*
 * Forwards each spinner change event, with the owning frame, to MovieFrame.dispatchSpinnerChanged;
 * it keeps no other state.
 */
package seldanor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SpinnerChangeHandler implements ChangeListener {

    final MovieFrame owner;

    SpinnerChangeHandler(MovieFrame owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        MovieFrame.dispatchSpinnerChanged(owner, e);
    }
}

package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Timer action that advances a progress value by a random step and wraps it back to zero.
 *
 */
class RandomProgressTicker implements ActionListener {
    /**
     * The owner.
     */
    final ProgressModel owner;
    /**
     * Creates the ticker for the given owner.
     *
     * @param owner The owner
     */
    RandomProgressTicker(final ProgressModel owner) {
        this.owner = owner;
    }

    /**
     * Advances the value by a random step, or resets it when the maximum is reached.
     *
     * @param e The event args.
     */
    @Override
    public void actionPerformed(final ActionEvent e) { 
        if (AppLogger.suspended == 0 && owner.getValue() < ProgressModel.getMaximum(owner)) {
            owner.setValue(owner.getValue() + (int) Math.round(Math.random() * 10));
            return;
        }
        owner.setValue(0);
    }
}

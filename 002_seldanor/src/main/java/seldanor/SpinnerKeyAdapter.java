/*
 * Handles key presses on fields registered in SpinnerUtils, calling SpinnerUtils.setToday with a
 * spinner and the flag stored for the event source.
 */
package seldanor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JSpinner;

final class SpinnerKeyAdapter extends KeyAdapter {

    @Override
    public void keyPressed(final KeyEvent e) {
        Object target = e;
        // When AppLogger.suspended is 0, every key other than F2 is ignored, and the spinner comes
        // from the map keyed by the event source.
        if (AppLogger.suspended == 0) {
            if (e.getKeyCode() != KeyEvent.VK_F2)
                return;
            // F2 hands the field's stored flag to its spinner
            target = SpinnerUtils.spinners().get(e.getSource());
        }
        SpinnerUtils.setToday((JSpinner) target,
                SpinnerUtils.flags().get(e.getSource()));
    }

}

/*
 * On a popup trigger over a spinner's text field, looks up that field's spinner and flag in
 * SpinnerUtils' maps and passes both to SpinnerUtils.setToday.
 */
package seldanor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;

final class PopupMouseHandler extends MouseAdapter {

    /**
     * Press and release both come here because AWT reports the popup trigger on press on some
     * platforms and on release on others.
     */
    public void mouseReleased(MouseEvent e) {
        handlePopup(e);
    }


    public void mousePressed(MouseEvent e) {
        handlePopup(e);
    }


    private void handlePopup(MouseEvent e) {
        Object spinner = e;
        if (AppLogger.suspended == 0) {
            if (!e.isPopupTrigger())
                return;
            spinner = SpinnerUtils.spinners().get((JFormattedTextField)e.getSource());
        }
        SpinnerUtils.setToday((JSpinner)spinner, SpinnerUtils.flags().get((JFormattedTextField)e.getSource()));
    }
}

package seldanor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;

final class PopupMouseHandler extends MouseAdapter {

    public void mouseReleased(MouseEvent e) {
        handlePopup(e);
    }


    public void mousePressed(MouseEvent e) {
        handlePopup(e);
    }


    private void handlePopup(MouseEvent e) {
        Object spinner = e;
        if (ControlFlags.mode == 0) {
            if (!e.isPopupTrigger())
                return;
            spinner = SpinnerRegistry.getSpinners().get((JFormattedTextField)e.getSource());
        }
        SpinnerRegistry.setFlag((JSpinner)spinner, SpinnerRegistry.getFlags().get((JFormattedTextField)e.getSource()));
    }
}

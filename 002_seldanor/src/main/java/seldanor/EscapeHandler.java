/*
 * An action listener that only gives the look and feel's error feedback, usually a beep, for its
 * LoadingOverlay.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.UIManager;

class EscapeHandler implements ActionListener {

    final LoadingOverlay owner;

    EscapeHandler(LoadingOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        UIManager.getLookAndFeel().provideErrorFeedback(owner);
    }
}

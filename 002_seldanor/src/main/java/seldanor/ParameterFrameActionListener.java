/*
 * Hands every action event to the static ParameterFrame.forwardButtonClicked, along with the
 * ParameterFrame instance this listener was created for.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ParameterFrameActionListener implements ActionListener {

    final ParameterFrame owner;

    ParameterFrameActionListener(ParameterFrame owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        ParameterFrame.forwardButtonClicked(owner, e);
    }
}

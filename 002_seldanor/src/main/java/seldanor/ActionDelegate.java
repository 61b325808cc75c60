/*
 * Forwards each action event it receives to ParameterFrame.forwardApply, passing along the
 * ParameterFrame captured at construction as the owner.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDelegate implements ActionListener {

    public void actionPerformed(ActionEvent actionevent) {
        ParameterFrame.forwardApply(owner, actionevent);
    }

    final ParameterFrame owner;

    ActionDelegate(ParameterFrame parameterframe) {
        owner = parameterframe;
    }
}

/*
 * Swing action that, when fired, passes its stored ActionController to the static
 * ActionController.run and ignores the event.
 */
package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class RunAction extends AbstractAction {
    final ActionController owner;

    RunAction(ActionController controller) {
        owner = controller;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        ActionController.run(owner);
    }
}

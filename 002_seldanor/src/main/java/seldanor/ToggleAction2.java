package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ToggleAction2 extends AbstractAction {
    final ActionController2 target;

    ToggleAction2(ActionController2 controller)
    {
        target = controller;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        target.setActive(true);
    }
}

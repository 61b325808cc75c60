/*
 * Action that calls setActive(true) on its ActionController2 whenever triggered; the event's
 * details are not used.
 */
package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ShowPlaybackAction extends AbstractAction {
    final ActionController2 target;

    ShowPlaybackAction(ActionController2 controller)
    {
        target = controller;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        target.setActive(true);
    }
}

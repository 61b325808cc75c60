package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener forwarding to its owner.
 **/
class ConfigActionListener implements ActionListener
{

	final ActionHandler2 owner;

	ConfigActionListener(ActionHandler2 actionhandler2)
    {
		owner = actionhandler2;
    }                           

	public void actionPerformed(ActionEvent ae) {

        ActionHandler2.handleAction(owner, ae);

    }                           

}

/*
 * Routes every action event it receives to PortConfigDialog.invokeHelp, along with the dialog
 * given at construction.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRouter implements ActionListener
{

	final PortConfigDialog owner;

	ActionRouter(PortConfigDialog dialog)
    {
		owner = dialog;
    }

	public void actionPerformed(ActionEvent ae) {

        PortConfigDialog.invokeHelp(owner, ae);

    }

}

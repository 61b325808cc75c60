/*
 * Passes each action event it receives to PortConfigDialog's static buttonFor together with the
 * dialog it was created for.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class PortConfigDialogListener implements ActionListener {
	final PortConfigDialog owner;
	PortConfigDialogListener(PortConfigDialog owner) {
	    this.owner = owner;
	}
	@Override
	public void actionPerformed(ActionEvent evt) {
	    PortConfigDialog.buttonFor(owner, evt);
	}
    }

/*
 * Hands each action event, unchanged, to the static RecordEditDialog.handleAction together with
 * the dialog supplied at construction, so the static handler knows which instance the event
 * belongs to.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener forwarding to its owner.
 **/
class ConfigActionListener implements ActionListener
{

	final RecordEditDialog owner;

	ConfigActionListener(RecordEditDialog owner)
    {
		this.owner = owner;
    }                           

	public void actionPerformed(ActionEvent ae) {

        RecordEditDialog.handleAction(owner, ae);

    }                           

}

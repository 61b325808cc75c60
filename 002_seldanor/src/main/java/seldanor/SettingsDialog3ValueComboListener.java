/*
 * Action listener that passes each event, with its SettingsDialog3, to the static handleAction
 * shared with the second combo listener.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsDialog3ValueComboListener implements ActionListener
{

	final SettingsDialog3 owner;

	SettingsDialog3ValueComboListener(SettingsDialog3 settingsdialog3)
    {
		owner = settingsdialog3;
    }

	public void actionPerformed(ActionEvent ae) {

        SettingsDialog3.handleAction(owner, ae);

    }

}

package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TransferActionListener implements ActionListener
{

	final SettingsDialog3 owner;

	TransferActionListener(SettingsDialog3 settingsdialog3)
    {
		owner = settingsdialog3;
    }

	public void actionPerformed(ActionEvent ae) {

        SettingsDialog3.handleAction(owner, ae);

    }

}

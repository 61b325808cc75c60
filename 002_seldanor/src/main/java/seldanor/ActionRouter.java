package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRouter implements ActionListener
{

	final SettingsDialog2 owner;

	ActionRouter(SettingsDialog2 settingsdialog2)
    {
		owner = settingsdialog2;
    }

	public void actionPerformed(ActionEvent ae) {

        SettingsDialog2.routeAction(owner, ae);

    }

}

package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VxActionRelay implements ActionListener
{
	final SettingsDialog5 owner;

	VxActionRelay(SettingsDialog5 owner_)
	{
		super();
		owner = owner_;
	}

	@Override
	public void actionPerformed(final ActionEvent event) { SettingsDialog5.handleAction(owner, event); }
}

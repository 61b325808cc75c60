package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TxActionRelay implements ActionListener
{
	final SettingsDialog3 owner;

	TxActionRelay(SettingsDialog3 owner_)
	{
		super();
		owner = owner_;
	}

	@Override
	public void actionPerformed(final ActionEvent event) { SettingsDialog3.handleAction(owner, event); }
}

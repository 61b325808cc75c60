/*
 * Action listener that hands each event, together with its SettingsDialog5, to SettingsDialog5's
 * static handleAction method.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsDialog5FontListener implements ActionListener
{
	final SettingsDialog5 owner;

	SettingsDialog5FontListener(SettingsDialog5 owner_)
	{
		super();
		owner = owner_;
	}

	@Override
	public void actionPerformed(final ActionEvent event) { SettingsDialog5.handleAction(owner, event); }
}

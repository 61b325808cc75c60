/*
 * Action listener that hands each event, together with its SettingsDialog3, to SettingsDialog3's
 * static handleAction method.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsDialog3ComboListener implements ActionListener
{
	final SettingsDialog3 owner;

	SettingsDialog3ComboListener(SettingsDialog3 owner_)
	{
		super();
		owner = owner_;
	}

	@Override
	public void actionPerformed(final ActionEvent event) { SettingsDialog3.handleAction(owner, event); }
}

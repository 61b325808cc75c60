/*
 * Passes each focus gain to SettingsDialog5.handleFocusGained, along with the dialog and the
 * event.
 */
package seldanor;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FieldFocusAdapter extends FocusAdapter
{
	final SettingsDialog5 owner;

	FieldFocusAdapter(SettingsDialog5 owner)
	{
		this.owner = owner;
	}

	@Override
	public void focusGained(FocusEvent e)
	{
		SettingsDialog5.handleFocusGained(owner, e);
	}
}

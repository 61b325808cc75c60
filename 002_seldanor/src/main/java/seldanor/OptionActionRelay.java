/*
 * Action listener that forwards every event, together with the PageRangeDialog it was created for,
 * to PageRangeDialog's static invokeButtonAction.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionActionRelay implements ActionListener
{
	final PageRangeDialog owner;
	
	OptionActionRelay(PageRangeDialog owner_)	{ owner = owner_; }
	@Override
	public void actionPerformed(final ActionEvent event) { PageRangeDialog.invokeButtonAction(owner, event); }
}

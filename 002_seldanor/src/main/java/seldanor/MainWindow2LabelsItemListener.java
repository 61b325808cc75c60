/*
 * Forwards item state changes to MainWindow2.onItemStateChanged, the same handler the other item
 * listeners of that window use.
 */
package seldanor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class MainWindow2LabelsItemListener implements ItemListener
{
	final MainWindow2 owner;
	
	MainWindow2LabelsItemListener(MainWindow2 owner_)
	{
		super();
		owner = owner_;
	}
	
    @Override
    public void itemStateChanged(final ItemEvent event) { MainWindow2.onItemStateChanged(owner, event); }	
}

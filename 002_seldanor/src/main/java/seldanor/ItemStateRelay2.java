package seldanor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemStateRelay2 implements ItemListener
{
	final MainWindow2 owner;
	
	ItemStateRelay2(MainWindow2 owner_)
	{
		super();
		owner = owner_;
	}
	
    @Override
    public void itemStateChanged(final ItemEvent event) { MainWindow2.onItemStateChanged(owner, event); }	
}

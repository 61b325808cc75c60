package seldanor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemForwarder2 implements ItemListener
{	public void itemStateChanged(final ItemEvent e) {
		ActionController2.onItemStateChanged(target, e);
	}

	ItemForwarder2(final ActionController2 actcont) {
		super();
		this.target = actcont;
	}

	final ActionController2 target;

}

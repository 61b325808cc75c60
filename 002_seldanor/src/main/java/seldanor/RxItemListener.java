package seldanor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class RxItemListener implements ItemListener {
	final OptionsDialog owner;
	RxItemListener(OptionsDialog owner) {
		this.owner = owner;
	}
	@Override
	public void itemStateChanged(ItemEvent evt) {
		OptionsDialog.dispatchItemStateChanged(owner, evt);
	}
}

package seldanor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ChangeForwarder3 implements ChangeListener {
	
	final PageRangeDialog owner;
	
	ChangeForwarder3(PageRangeDialog owner) {
		this.owner=owner;
	}
	
	@Override
	public void stateChanged(ChangeEvent e) {
		PageRangeDialog.invokeStartChanged(owner, e);
	}
}

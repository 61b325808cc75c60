/*
 * Sends change events to the static PageRangeDialog.invokeStartChanged, together with the owning
 * dialog instance.
 */
package seldanor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PageRangeDialogStartListener implements ChangeListener {
	
	final PageRangeDialog owner;
	
	PageRangeDialogStartListener(PageRangeDialog owner) {
		this.owner=owner;
	}
	
	@Override
	public void stateChanged(ChangeEvent e) {
		PageRangeDialog.invokeStartChanged(owner, e);
	}
}

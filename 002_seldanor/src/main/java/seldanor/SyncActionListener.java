package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SyncActionListener implements ActionListener {

	final ChartModel owner;
	
	SyncActionListener(ChartModel owner) {
		this.owner = owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		owner.panel.getChart().select(owner.panel.getKey(), owner.anchor.getX());
		owner.refresh();
	}

}

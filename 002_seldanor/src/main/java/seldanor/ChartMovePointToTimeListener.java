/*
 * Sets the clicked item's minimum on the chart profile to the click's raw X value, then redraws
 * the chart.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChartMovePointToTimeListener implements ActionListener {

	final ChartModel owner;
	
	ChartMovePointToTimeListener(ChartModel owner) {
		this.owner = owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		owner.profile.setMin(owner.item, owner.clickPoint.getX());
		owner.refresh();
	}

}

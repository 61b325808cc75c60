/*
 * On an action event, sets a point on the owner's profile at the x coordinate of its stored click
 * point with the fixed value 0.45, then calls the owner's refresh.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChartCropStartListener implements ActionListener {
	final ChartModel owner;
	ChartCropStartListener(ChartModel owner) {
		this.owner = owner;
	}
	@Override
	public void actionPerformed(ActionEvent evt) {
		owner.profile.setPoint(owner.item, owner.clickPoint.getX(), 0.45d);
		owner.refresh();
	}
}

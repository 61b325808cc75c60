/*
 * Sets the clicked item's maximum on the chart profile from the click's height and redraws the
 * chart.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChartMovePointToAltitudeListener implements ActionListener
{	public void actionPerformed(final ActionEvent e) {
        // The Y value goes through Base64Codec.toStorage with the unit setting before it is
        // stored.
        owner.profile.setMax(
        		owner.item, Base64Codec.toStorage(
        				AppConfig.isMetric(), owner.clickPoint.getY()));
        owner.refresh();
	}

	ChartMovePointToAltitudeListener(final ChartModel chartModel)
	{	owner = chartModel;
	}

	final ChartModel owner;

}

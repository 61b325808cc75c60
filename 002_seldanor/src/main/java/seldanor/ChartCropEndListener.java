/*
 * From the chart's menu, passes the noted point index and the clicked time to the profile's
 * setRange with 0.0, then calls the chart's refresh.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChartCropEndListener implements ActionListener
{
    ChartCropEndListener(ChartModel owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
        owner.profile.setRange(owner.item, owner.clickPoint.getX(), 0.0);

        owner.refresh();
    } // method

    final ChartModel owner;
} // class

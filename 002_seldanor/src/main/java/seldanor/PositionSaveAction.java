package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Stores the owner's current position for the selected entry
 * and refreshes the owner.
 */
class PositionSaveAction implements ActionListener
{
    final ChartModel owner;

    PositionSaveAction(ChartModel owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        owner.profile.setMax(owner.item, Base64Codec.toStorage(AppConfig.isMetric(), owner.clickPoint.getY()));
        owner.profile.setMin(owner.item, (int)Math.round(owner.clickPoint.getX()));
        owner.refresh();
    }

}

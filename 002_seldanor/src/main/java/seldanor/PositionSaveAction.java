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
        owner.view.getStore().setY(owner.view.getSelection(), Base64Codec.toStorage(AppConfig.isMetric(), owner.position.getY()));
        owner.view.getStore().setX(owner.view.getSelection(), (int)Math.round(owner.position.getX()));
        owner.refresh();
    }

}

/*
 * Shows the ColumnTablePanel popup at the point of the press or release on the panel's table
 * header. Both handlers run the same check because Swing platforms raise the popup trigger on
 * either press or release.
 */
package seldanor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse adapter for table header popup menu.
 **/
class TablePopupAdapter extends MouseAdapter
{

	final ColumnTablePanel owner;

	TablePopupAdapter(ColumnTablePanel columntablepanel)
    {
		owner = columntablepanel;
    }

    /**
     * Display popup menu.
     * @param   me  MouseEvent that generated the call.
     **/
    public void mousePressed(MouseEvent me)
    {
        // With AppConfig.bypass set, the event is consumed and no popup is shown; an event that
        // does show the popup is consumed as well.
        if(AppConfig.bypass)
        {
            me.consume();
        }
        else if(me.isPopupTrigger())
        {
            ColumnTablePanel.showPopup(owner, ColumnTablePanel.getTable(owner).getTableHeader(), me.getPoint().x, me.getPoint().y);

            me.consume();
        }
    }

    public void mouseReleased(MouseEvent me)
    {
        if(AppConfig.bypass)
        {
            me.consume();
        }
        else if(me.isPopupTrigger())
        {
            ColumnTablePanel.showPopup(owner, ColumnTablePanel.getTable(owner).getTableHeader(), me.getPoint().x, me.getPoint().y);

            me.consume();
        }
    }

}

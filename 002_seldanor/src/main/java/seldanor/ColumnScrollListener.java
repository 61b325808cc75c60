/*
 * Keeps the column table's selection in step with a scroll bar by selecting the column under a
 * tracked point in the current row.
 */
package seldanor;

import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class ColumnScrollListener implements AdjustmentListener {

    public void adjustmentValueChanged(AdjustmentEvent adjustmentevent) {
        boolean active = AppConfig.active;
        int j = adjustmentevent.getValueIsAdjusting() ? 1 : 0;
        // Unless AppConfig.active is set, only finished TRACK adjustments pass, and events fired
        // while the knob is still being dragged are ignored.
        if (!active && j != 0 || !active && adjustmentevent.getAdjustmentType() != AdjustmentEvent.TRACK) {
            return;
        }
        if (!active) {
            // The scroll value becomes the point's x, so a value of 120 selects the column
            // covering table x 120.
            lastPoint.x = adjustmentevent.getValue();
        }
        // Without the active flag, the selection changes only when that column is not already
        // selected.
        if (active || ColumnTablePanel.getTable(owner).getSelectedColumn() != ColumnTablePanel.getTable(owner).columnAtPoint(lastPoint)) {
            ColumnTablePanel.getTable(owner).changeSelection(ColumnTablePanel.getTable(owner).getSelectedRow(), ColumnTablePanel.getTable(owner).columnAtPoint(lastPoint), false, false);
        }
    }

    final ColumnTablePanel owner;
    Point lastPoint;

    ColumnScrollListener(ColumnTablePanel columntablepanel) {
        owner = columntablepanel;
        lastPoint = new Point(0, 0);
    }
}

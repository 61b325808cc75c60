/*
 * Copies column drags in a table into AppConfig's column order; only columnMoved acts, and the
 * other column-model callbacks are empty.
 */
package seldanor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;

// this listener handles moving columns in the table model
class ColumnMoveListener implements TableColumnModelListener {

    final ColumnTablePanel owner;

    ColumnMoveListener(ColumnTablePanel owner) {
        this.owner = owner;
    }


    public void columnAdded(TableColumnModelEvent e) {
    }


    public void columnRemoved(TableColumnModelEvent e) {
    }


    /**
     * Swing fires columnMoved repeatedly during a drag, often with equal from and to indexes.
     * Those calls are skipped, so AppConfig only sees real position changes, such as a move from 2
     * to 0.
     */
    public void columnMoved(TableColumnModelEvent e) {
        if (e.getFromIndex() != e.getToIndex())
            AppConfig.getInstance().moveColumn(e.getFromIndex(), e.getToIndex());
    }


    public void columnMarginChanged(ChangeEvent e) {
    }


    public void columnSelectionChanged(ListSelectionEvent e) {
    }
}

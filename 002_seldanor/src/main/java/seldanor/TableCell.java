/*
 * Names a table cell by table, row and column, and works out its prepared renderer and rectangle
 * on each call, so both follow the table's current data and layout.
 */
package seldanor;

import java.awt.Component;
import java.awt.Rectangle;
import java.util.Objects;

import javax.swing.JTable;

/** A cell of a table, whose renderer a tip shows at full size. */
class TableCell implements ViewContainer {

    private final JTable table;
    private final int row;
    private final int column;

    TableCell(JTable table, int row, int column) {
        this.table = table;
        this.row = row;
        this.column = column;
    }

    public Component getComponent() {
        // prepareRenderer applies the cell's value and selection state, so the tip shows what the
        // table paints.
        return table.prepareRenderer(table.getCellRenderer(row, column), row, column);
    }

    public Rectangle getBounds() {
        return table.getCellRect(row, column, false);
    }

    public boolean isShown() {
        return row >= 0 && column >= 0 && row < table.getRowCount() && column < table.getColumnCount();
    }

    @Override
    public boolean equals(Object other) {
        // Tables compare by identity, so cells of two distinct tables never match.
        return other instanceof TableCell && ((TableCell) other).table == table && ((TableCell) other).row == row
                && ((TableCell) other).column == column;
    }

    @Override
    public int hashCode() {
        return Objects.hash(table, row, column);
    }
}

package seldanor;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The jump table's header renderer, with the column it is sorted by and the direction.
 */
class ColumnHeaderRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    private static final ColumnHeaderRenderer renderer = new ColumnHeaderRenderer();

    private int sortedColumn = -1;
    private boolean descending;

    static ColumnHeaderRenderer getRenderer() {
        return renderer;
    }

    /** Records a sort by this model column: a repeated click on the same column turns the direction. */
    boolean isDescending(int column) {
        descending = column == sortedColumn && !descending;
        sortedColumn = column;
        return descending;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        super.getTableCellRendererComponent(table, value, false, false, row, column);
        setHorizontalAlignment(SwingConstants.CENTER);
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        setBackground(UIManager.getColor("TableHeader.background"));
        if (table != null) {
            setFont(table.getTableHeader().getFont());
        }
        setIcon(table != null && table.convertColumnIndexToModel(column) == sortedColumn
                ? UIManager.getIcon(descending ? "Table.descendingSortIcon" : "Table.ascendingSortIcon") : null);
        return this;
    }
}

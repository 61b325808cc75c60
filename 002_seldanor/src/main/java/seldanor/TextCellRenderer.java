/*
 * Renders a table cell with TableRowRenderer's row styling, then shows the cell value as plain
 * text.
 */
package seldanor;

import java.awt.Component;

import javax.swing.JTable;

class TextCellRenderer extends TableRowRenderer {

    // render a row for String based cell content
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column) {
        // The parent always receives hasFocus as false, whatever the table reports. The value must
        // be a String or null, or the cast for setText throws ClassCastException.
        super.getTableCellRendererComponent(table, value, isSelected, false, row, column);
        setText((String)value);
        return this;
    }
}

/*
 * Table cell renderer that right-aligns numbers and formats them with the default locale's
 * NumberFormat, keeping at most one fraction digit; for example, 3.14159 shows as 3.1 in an
 * English locale.
 */
package seldanor;

import java.awt.Component;
import java.text.NumberFormat;

import javax.swing.JTable;
import javax.swing.SwingConstants;

class NumberCellRenderer extends TableRowRenderer {
    protected NumberFormat numberFormat;
    public NumberCellRenderer() {
        numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(1);
        setHorizontalAlignment(SwingConstants.RIGHT);
    }
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column)
    {
        // Passing false for hasFocus suppresses the focused-cell look.
        super.getTableCellRendererComponent(
            table, value, isSelected, false, row, column);
        // A null value renders as empty text; any other value must be a Number, since
        // NumberFormat.format throws IllegalArgumentException otherwise.
        String s = value != null? numberFormat.format(value): "";
        setText(s);
        return this;
    }
}

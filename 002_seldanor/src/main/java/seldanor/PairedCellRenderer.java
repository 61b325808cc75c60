package seldanor;

import java.awt.Component;

import javax.swing.JTable;

/** A text cell that pairs its text with a tooltip holding the whole text. */
class PairedCellRenderer extends TableRowRenderer {

    private static final long serialVersionUID = 1L;

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, false, row, column);
        setToolTipText(value == null || value.toString().isEmpty() ? null : value.toString());
        return this;
    }
}

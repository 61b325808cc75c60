package seldanor;

import javax.swing.SwingConstants;

/** A text cell centred in its column. */
class ColumnCellRenderer extends TableRowRenderer {

    private static final long serialVersionUID = 1L;

    ColumnCellRenderer() {
        setHorizontalAlignment(SwingConstants.CENTER);
    }
}

/*
 * Draws a cell's Image as an icon scaled to the cell's inner area, with imgscalr's fit-to-height
 * mode, and centred. The cell shows no text. A null value, a missing picture or a cell with no
 * inner room shows no icon.
 */
package seldanor;

import java.awt.Component;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import org.imgscalr.Scalr;

/**
 * Renders a cell's image scaled to fit the cell.
 */
class ImageCellRenderer extends TableRowRenderer {

    public ImageCellRenderer() {
        setHorizontalAlignment(CENTER);
    }

    /**
     * Makes component.
     * 
     * @return Component
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
        boolean hasFocus, int row, int column) {
        // An empty string is passed instead of the value, so the superclass shows no text. Focus
        // is passed as false, so the cell is never drawn as focused.
        super.getTableCellRendererComponent(table, "", isSelected, false, row, column);
        if (value == null) {
            setIcon(null);
        } else {
            // The value must be a seldanor Image; any other type throws a ClassCastException.
            BufferedImage thumb = ((Image) value).toBufferedImage();
            ImageIcon scaledIcon = null;
            // The inner size is the cell rectangle minus the border insets, and it must be
            // positive both ways, or else Scalr would be handed an impossible target size.
            if (thumb != null
                && ((table.getCellRect(row, column, false).width - getBorder().getBorderInsets(this).left - getBorder()
                    .getBorderInsets(this).right) > 0)
                && ((table.getCellRect(row, column, false).height - getBorder().getBorderInsets(this).top - getBorder()
                    .getBorderInsets(this).bottom) > 0)) {
                // Example: a 100×40 cell with 2-pixel insets on each side gives a 96×36 target,
                // and the picture is scaled to that height.
                scaledIcon =
                    new ImageIcon(Scalr.resize(thumb, Scalr.Method.SPEED, Scalr.Mode.FIT_TO_HEIGHT, table.getCellRect(row, column, false).width
                        - getBorder().getBorderInsets(this).left - getBorder().getBorderInsets(this).right, table
                        .getCellRect(row, column, false).height
                        - getBorder().getBorderInsets(this).top - getBorder().getBorderInsets(this).bottom));
            }
            setIcon(scaledIcon);
        }
        return this;
    }

}

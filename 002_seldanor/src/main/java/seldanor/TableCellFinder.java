/*
 * Maps a point on a JTable to a TableCell for the row and column under it, or to
 * ViewContainer.DEFAULT when no cell is there.
 */
package seldanor;

import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.JTable;

class TableCellFinder extends HoverTracker {

	@Override
	ViewContainer createTarget(JComponent source, Point location) {
		JTable table = (JTable) source;
		int row = table.rowAtPoint(location);
		int column = table.columnAtPoint(location);
		int index = row;
		// When suspended is zero, both row and column must be non-negative. Otherwise only the row
		// is checked.
		if (AppLogger.suspended == 0) {
			if (row < 0) return ViewContainer.DEFAULT;
			index = column;
		}
		if (index < 0) return ViewContainer.DEFAULT;
		return new TableCell(table, row, column);
	}

}

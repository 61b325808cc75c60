/*
 * Property-change listener that moves a ColumnTablePanel's table selection by the integer delta in
 * the event's new value and keeps the selected column. Outside AppConfig.plainMode, it acts only
 * when the table is enabled.
 */
package seldanor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;


class SelectionShiftListener
implements PropertyChangeListener {

	final ColumnTablePanel owner;

	SelectionShiftListener(ColumnTablePanel owner) {
		this.owner = owner;
	}

	@Override
	public void propertyChange(final PropertyChangeEvent evt) {

		final ColumnTablePanel panel = this.owner;
		boolean plainMode = AppConfig.plainMode;
		int selected = ColumnTablePanel.getTable(panel).isEnabled() ? 1 : 0;
		if (!plainMode) {
			if (selected == 0) {
				return;
			}
			selected = ColumnTablePanel.getTable(panel).getSelectedRow();
		}

		// the shifted row must stay within the table
		int limit = -((Integer)evt.getNewValue()).intValue();
		if (!plainMode) {
			// Lower bound: with delta -3 and row 2 selected, limit is 3 and 2 < 3, so a move to
			// row -1 is refused.
			if (selected < limit) {
				return;
			}
			selected = ColumnTablePanel.getTable(panel).getSelectedRow();
			// Upper bound: with 10 rows and delta 2, limit is 8, so row 8 stays put while row 7
			// moves to 9.
			limit = ColumnTablePanel.getTable(panel).getRowCount() - ((Integer)evt.getNewValue()).intValue();
		}
		if (selected >= limit) {
			return;
		}

		int target = ColumnTablePanel.getTable(panel).getSelectedRow() + ((Integer)evt.getNewValue()).intValue();
		int col = ColumnTablePanel.getTable(panel).getSelectedColumn();
		// Both flags false makes JTable clear the old selection and select only the cell at
		// target, col.
		ColumnTablePanel.getTable(panel).changeSelection(target, col, false, false);
	}

}

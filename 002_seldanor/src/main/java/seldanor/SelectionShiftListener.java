package seldanor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JTable;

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
		int selected = ColumnTablePanel.tableOf(panel).isEnabled() ? 1 : 0;
		if (!plainMode) {
			if (selected == 0) {
				return;
			}
			selected = ColumnTablePanel.tableOf(panel).getSelectedRow();
		}

		// the shifted row must stay within the table
		int limit = -((Integer)evt.getNewValue()).intValue();
		if (!plainMode) {
			if (selected < limit) {
				return;
			}
			JTable targetTable = ColumnTablePanel.tableOf(panel);
			selected = targetTable.getSelectedRow();
			limit = ColumnTablePanel.tableOf(panel).getRowCount() - ((Integer)evt.getNewValue()).intValue();
		}
		if (selected >= limit) {
			return;
		}

		int target = ColumnTablePanel.tableOf(panel).getSelectedRow() + ((Integer)evt.getNewValue()).intValue();
		int col = ColumnTablePanel.tableOf(panel).getSelectedColumn();
		ColumnTablePanel.tableOf(panel).changeSelection(target, col, false, false);
	}

}

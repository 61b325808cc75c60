/*
 * Table model whose column class and editability come from fixed arrays indexed by column, so only
 * the first column is read-only.
 */
package seldanor;

import javax.swing.table.DefaultTableModel;

class ColumnTypeTableModel extends DefaultTableModel {
	Class columnClasses[] = new Class[] {
		String.class,
		String.class,
		String.class,
		Integer.class,
		Object.class
	};
	boolean editable[] = new boolean[] {
		false,
		true,
		true,
		true,
		true
	};
   final SettingsDialog3 owner;

		ColumnTypeTableModel(SettingsDialog3 owner, Object[][] data, Object[] names) {
			super(data, names);
			this.owner = owner;
		}

		/**
		 * Any column index above four throws, so names must hold at most five entries.
		 */
		public Class getColumnClass(int col) {
			return columnClasses[col];
		}

		public boolean isCellEditable(int row, int col) {
			return editable[col];
		}
	}

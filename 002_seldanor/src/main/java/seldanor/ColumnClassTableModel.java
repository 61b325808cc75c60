package seldanor;

import javax.swing.table.DefaultTableModel;

/**
 * Overrides the <code>getColumnClass</code> method to return
 *  fixed classes per column.
 * 
 * @see javax.swing.table.DefaultTableModel#getColumnClass(int)
 */
class ColumnClassTableModel extends DefaultTableModel {
	/** Classes of types by column. */
	Class[] columnClasses = { String.class };
	/** Instance of owner. */
	final ActionController owner;

	/**
	 * Creates a new ColumnClassTableModel from the given data.
	 * @param panel
	 * @param data
	 * @param columnNames
	 */
	ColumnClassTableModel(ActionController panel, 
			Object[][] data, 
			Object[] columnNames) {
		super(data, columnNames);
		owner = panel;
	}

	/**
	 * Returns the class of item at given column.
	 * @param column
	 * @return The class.
	 * @see javax.swing.table.DefaultTableModel#getColumnClass(int)
	 */
	@Override
	public Class getColumnClass(int column) {
		return columnClasses[column];
	}
}

package seldanor;

import javax.swing.table.DefaultTableModel;

/**
 * The Class ThirdTableModel.
 */
class ThirdTableModel extends DefaultTableModel {

	/** The column classes. */
	@SuppressWarnings("rawtypes")
	Class[] columnClasses = new Class[] 
	{ String.class,
			String.class, };

	/** The editable. */
	boolean[] editable = new boolean[] { false, true };

	/**
	 * Instantiates a new third table model.
	 *
	 * @param owner the owner
	 * @param rowData the row data
	 * @param columnNames the column names
	 */
	ThirdTableModel(final SettingsDialog3 owner, Object[][] rowData,
			Object[] columnNames) {
		super(rowData, columnNames);
		this.owner = owner;
	}

	/** The owner. */
	final SettingsDialog3 owner;

	/* (non-Javadoc)
	 * @see javax.swing.table.DefaultTableModel#getColumnClass(int)
	 */
	@Override
	public Class getColumnClass(final int columnIndex) {
		return columnClasses[columnIndex];
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.DefaultTableModel#isCellEditable(int, int)
	 */
	@Override
	public boolean isCellEditable(final int rowIndex, final int columnIndex) {
		return editable[columnIndex];
	}

}

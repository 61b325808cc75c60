/*
 * Backs a two-column table of strings whose second column alone is editable, answering column type
 * and editability by looking up the column index in fixed arrays.
 */
package seldanor;

import javax.swing.table.DefaultTableModel;

class ResultTableModel extends DefaultTableModel {

    Class[] columnClasses = new Class[]{String.class, String.class};
    /**
     * Indexed by column, so these arrays must match the column count passed to the constructor.
     */
    boolean[] editable = new boolean[]{false, true};
    
    final SettingsDialog3 owner;
    
    ResultTableModel(SettingsDialog3 owner, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
        this.owner = owner;
    }

    @Override
    public Class getColumnClass(int columnIndex) {
        return columnClasses[columnIndex];
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return editable[columnIndex];
    }
}

/*
 * Table model built from a SettingsDialog's rows and titles, whose column types and editability
 * come from fixed per-index arrays.
 */
package seldanor;

import javax.swing.table.DefaultTableModel;

class ResultsTableModel extends DefaultTableModel {

   Class[] columnClasses = { String.class, String.class, String.class, Integer.class, Object.class };

   boolean[] editableColumns = { false, true, true, true, true };

   final SettingsDialog owner;

   ResultsTableModel( SettingsDialog owner, Object[][] tableData, Object[] columnTitles ) {
      super( tableData, columnTitles );
      this.owner = owner;
   }

   @Override
   public Class getColumnClass( int columnIndex ) {
      return columnClasses[ columnIndex ];
   }

   @Override
   public boolean isCellEditable( int rowIndex, int columnIndex ) {
      // Editability ignores the row: column 0 is read-only and columns 1 to 4 are editable
      // everywhere.
      return editableColumns[ columnIndex ];
   }
};

/*
 * Table model that reports fixed value types for its columns, two integers then a double, so a
 * JTable can choose matching renderers and editors.
 */
package seldanor;

import javax.swing.table.DefaultTableModel;

class TypedTableModel extends DefaultTableModel {

  TypedTableModel(TablePanel panel, Object[][] dataVector, Object[] columnIdentifiers) {
    super(dataVector, columnIdentifiers);
    owner = panel;
  }
    
  @SuppressWarnings({
    "rawtypes", "unchecked"
  })
  Class[] columnClasses = new Class[] {
    Integer.class, Integer.class, Double.class
  };
    
  final TablePanel owner;
    
    @Override
    public Class getColumnClass(int index) {
      // Only indices 0 to 2 are mapped; any higher column index throws
      // ArrayIndexOutOfBoundsException.
      return columnClasses[index];
    }
    
}

/*
 * A table model that takes column classes from columnClasses. Only index 0 is listed, as String,
 * so asking for any higher column index throws ArrayIndexOutOfBoundsException.
 */
package seldanor;

import javax.swing.table.DefaultTableModel;

class TypedTableModel2 extends DefaultTableModel {
   Class[] columnClasses = new Class[] { String.class };
   final ActionController owner;

   TypedTableModel2(ActionController w, Object[][] data, Object[] colHeads){
      super(data, colHeads);
      owner = w;
   }
   
   @Override
   public Class getColumnClass(int column) {
      return columnClasses[column];
   }
}

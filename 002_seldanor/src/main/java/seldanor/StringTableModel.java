/*
 * Table model that fixes all four columns to the String type and makes every cell read-only. It
 * keeps a reference to its ActionController2 owner.
 */
package seldanor;

import javax.swing.table.DefaultTableModel;

class StringTableModel extends DefaultTableModel{

  Class columnClasses[];
  boolean editableColumns[];
  
  final ActionController2 owner;
  
  
  StringTableModel(ActionController2 o, Object[][] strings, Object[] head){
    super(strings, head);
    owner = o;
    columnClasses 
        = new Class[]{String.class, String.class, String.class, String.class};
    editableColumns 
        = new boolean[]{false, false, false, false};
  }

  @SuppressWarnings("rawtypes")
  @Override
  public Class getColumnClass(int col){
    // Both lookup arrays have four entries, so a column index of 4 or more throws
    // ArrayIndexOutOfBoundsException.
    return columnClasses[col];
  }

  @Override
  public boolean isCellEditable(int row, int col){
    return editableColumns[col];
  }

}

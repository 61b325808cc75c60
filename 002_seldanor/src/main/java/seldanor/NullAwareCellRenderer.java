/*
 * Renders a table cell through IconCellRenderer from only whether its value is non-null, and never
 * draws the focus state.
 */
package seldanor;

import java.awt.Component;

import javax.swing.JTable;

class NullAwareCellRenderer
  extends IconCellRenderer
  {
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column)
      {
        super.getTableCellRendererComponent(table, (value != null), isSelected,
          false, row, column);
        return this;
      }
  }

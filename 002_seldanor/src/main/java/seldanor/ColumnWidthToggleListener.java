package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.table.TableColumn;

class ColumnWidthToggleListener implements ActionListener {

   /**
    * Reference to the parent ColumnTablePanel.
    */
   final ColumnTablePanel parent;

   /**
    * Creates the listener.
    *
    * @param parent the parent
    */
   ColumnWidthToggleListener(final ColumnTablePanel parent) {
      this.parent = parent;
   }

   /**
    * Hides the column named by the action command, or shows it again at a
    * width of 50 if it is already hidden.
    *
    * @param ae the action event
    */
   @Override
   public void actionPerformed(final ActionEvent ae) {
      final int k = Registry.getInstance().findColumn(ae.getActionCommand());
      final int i = ColumnTablePanel.getTable(this.parent).convertColumnIndexToView(k);
      final TableColumn tc = ColumnTablePanel.getTable(this.parent).getColumnModel().getColumn(i);
      if (tc.getPreferredWidth() != 0) {
         tc.setPreferredWidth(0);
      } else {
         tc.setPreferredWidth(50);
      }
   }

}

/*
 * Adapts a JComboBox as a JTable cell editor: getTableCellEditorComponent loads the cell value
 * into the combo and returns it, and getCellEditorValue reads the selected item back. The
 * constructor attaches one ComboEditorListener to both the combo's editor component, for key
 * events, and the combo, for property changes.
 */
package seldanor;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.Serializable;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class ComboBoxCellEditor extends AbstractCellEditor implements TableCellEditor, Serializable {

   private JComboBox comboBox;


   public ComboBoxCellEditor(JComboBox comboBox) {
      this.comboBox = comboBox;
      ComboEditorListener listener = new ComboEditorListener(this);
      JComponent editorComponent = (JComponent) comboBox.getEditor().getEditorComponent();
      editorComponent.addKeyListener(listener);
      editorComponent.setBorder(null);
      comboBox.addPropertyChangeListener(listener);
   }

   @Override
   public Object getCellEditorValue() {
      return this.comboBox.getSelectedItem();
   }

   @Override
   public boolean stopCellEditing() {
      // While AutoCompleteDecorator.active is set, this returns the editable flag and fires no
      // stop event; otherwise an editable combo gets a synthetic actionPerformed, so typed editor
      // text becomes the selection before listeners are notified.
      boolean editable = this.comboBox.isEditable();
      if(AutoCompleteDecorator.active) {
         return editable;
      }
      if(editable) {
         this.comboBox.actionPerformed(new ActionEvent(this, 0, ""));
      }

      this.fireEditingStopped();
      return true;
   }

   @Override
   public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
      this.comboBox.setSelectedItem(value);
      return this.comboBox;
   }

   static JComboBox getComboBox(ComboBoxCellEditor editor) {
      return editor.comboBox;
   }
}

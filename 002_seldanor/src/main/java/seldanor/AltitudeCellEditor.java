/*
 * A text field editor for altitude cells: the stored metre value is shown rounded in the current
 * unit, the typed text is read back as a Double, and text that does not parse keeps the editor
 * open with a red border.
 */
package seldanor;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

/** Edits an altitude of the jump table in the unit the table shows; a text that is not a number is refused. */
class AltitudeCellEditor extends DefaultCellEditor {

    private static final long serialVersionUID = 1L;

    AltitudeCellEditor() {
        super(new JTextField());
        ((JTextField) getComponent()).setHorizontalAlignment(JTextField.RIGHT);
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        ((JComponent) getComponent()).setBorder(new LineBorder(Color.black));
        // The value must be a Double in metres; for example, 1000 m in feet rounds 3280.84 to
        // 3281. The black border clears any earlier red one.
        return super.getTableCellEditorComponent(table,
                Math.round(Base64Codec.altitude(AppConfig.isMetric(), (Double) value)), isSelected, row, column);
    }

    @Override
    public Object getCellEditorValue() {
        // Returns the number in the unit it was typed in.
        return Double.valueOf((String) super.getCellEditorValue());
    }

    @Override
    public boolean stopCellEditing() {
        // Parsing the value is the check; a NumberFormatException refuses the stop.
        try {
            getCellEditorValue();
        } catch (NumberFormatException e) {
            ((JComponent) getComponent()).setBorder(new LineBorder(Color.red));
            return false;
        }
        return super.stopCellEditing();
    }
}

/*
 * Ends a combo box cell edit when Enter is pressed. It also attaches itself to the combo's editor
 * component. As a property change listener, it waits for a property whose name matches the decoded
 * text field. When that arrives, it adds itself as a key listener on the ComboBoxCellEditor's
 * combo editor component and clears that component's border, so later key presses reach
 * keyPressed.
 */
package seldanor;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ComboBoxEditor;
import javax.swing.JComponent;

class ComboEditorListener extends KeyAdapter implements PropertyChangeListener {
	
	final ComboBoxCellEditor editor;
	
	ComboEditorListener(ComboBoxCellEditor editor) {
		this.editor=editor;
	}
	
	@Override
	public void keyPressed(KeyEvent e) {
		int code = e.getKeyCode();
		// Enter is ignored while AutoCompleteDecorator.active is true, and no other key ever ends
		// the edit here.
		if (!AutoCompleteDecorator.active && code==KeyEvent.VK_ENTER) {
			editor.stopCellEditing();
		}
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		if (evt.getPropertyName().equals(text)) {
			ComboBoxEditor boxEd=ComboBoxCellEditor.getComboBox(editor).getEditor();
			// Both the editor and its component are checked for null. The component must also be a
			// JComponent, or the cast below throws ClassCastException.
			if (boxEd!=null) {
				Component component=boxEd.getEditorComponent();
				if (component!=null) {
					JComponent textField=(JComponent) ComboBoxCellEditor.getComboBox(editor).getEditor().getEditorComponent();
					textField.addKeyListener(this);
					textField.setBorder(null);
				}
			}
		}
	}
	
	private static final String text;

	// XOR-decode the property name
	static {
		// Each character is XORed with a key that cycles through five values by index. The
		// interned result becomes the property name tested in propertyChange.
		char[] chars = "".toCharArray();
        int len = chars.length;
        int idx = 0;
        char key = 0;
        for (; idx < len; idx++) {
            switch (idx % 5) {
                 case 0 : key = (char) 30; break;
                 case 1 : key = (char) 74; break;
                 case 2 : key = (char) 25; break;
                 case 3 : key = (char) 97; break;
                 default : key = (char) 31;
            }
            chars[idx] = (char) (chars[idx] ^ key);
        }
        text = new String(chars).intern();
    }
}

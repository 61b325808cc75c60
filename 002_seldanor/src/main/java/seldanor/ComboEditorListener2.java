package seldanor;

import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;

import javax.swing.ComboBoxEditor;
import javax.swing.JComboBox;
import javax.swing.text.JTextComponent;

final class ComboEditorListener2 implements PropertyObserver {

    final EditorHost owner;

    final JComboBox comboBox;

    final CompletionHelper completer;

    final ItemSelectionModel decorator;

    final KeyListener keyListener;

    ComboEditorListener2(EditorHost host, JComboBox combo, CompletionHelper completionHelper, ItemSelectionModel selectionModel, KeyListener listener) {

        this.owner = host;
        this.comboBox = combo;
        this.completer = completionHelper;
        this.decorator = selectionModel;
        this.keyListener = listener;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        ComboBoxEditor editor = (ComboBoxEditor) evt.getOldValue();

        if (!ComboEditorSupport.active) {
            if (editor != null && editor.getEditorComponent() != null) {
                ComboEditorSupport.removeKeyListeners(editor.getEditorComponent());
            }
            editor = (ComboBoxEditor) evt.getNewValue();
            if (editor == null || editor.getEditorComponent() == null) {
                return;
            }
            if (!(editor instanceof ComboEditorAdapter) && this.owner != EditorHost.DEFAULT) {
                // plain editors get wrapped in the adapter first
                this.comboBox.setEditor(new ComboEditorAdapter(editor, this.owner));
                return;
            }
            ComboEditorSupport.bindEditor((JTextComponent) editor.getEditorComponent(), this.completer, this.decorator);
        }
        editor.getEditorComponent().addKeyListener(keyListener);
    }

}

package seldanor;

import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;

import javax.swing.ComboBoxEditor;
import javax.swing.JComboBox;
import javax.swing.text.JTextComponent;

final class ComboEditorListener2 implements PropertyObserver {

    final EditorHost converter;

    final JComboBox comboBox;

    final CompletionHelper completer;

    final ItemSelectionModel model;

    final KeyListener keyListener;

    ComboEditorListener2(EditorHost host, JComboBox combo, CompletionHelper completionHelper, ItemSelectionModel selectionModel, KeyListener listener) {

        this.converter = host;
        this.comboBox = combo;
        this.completer = completionHelper;
        this.model = selectionModel;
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
            if (!(editor instanceof ComboEditorAdapter) && this.converter != EditorHost.DEFAULT) {
                // plain editors get wrapped in the adapter first
                this.comboBox.setEditor(new ComboEditorAdapter(editor, this.converter));
                return;
            }
            ComboEditorSupport.bindEditor((JTextComponent) editor.getEditorComponent(), this.completer, this.model);
        }
        editor.getEditorComponent().addKeyListener(keyListener);
    }

}

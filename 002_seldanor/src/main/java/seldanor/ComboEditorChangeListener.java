/*
 * Moves auto-completion from a combo box's old editor to its new one. A plain editor, when a
 * non-default converter is set, is wrapped in AutoCompleteComboBoxEditor and handed back to the
 * combo box, which reports the change again for the wrapper. Only then is its text component bound
 * to the completer and model and given the key listener.
 */
package seldanor;

import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;

import javax.swing.ComboBoxEditor;
import javax.swing.JComboBox;
import javax.swing.text.JTextComponent;

final class ComboEditorChangeListener implements PropertyObserver {

    final ObjectToStringConverter converter;

    final JComboBox comboBox;

    final AutoCompleteDocument completer;

    final AbstractAutoCompleteAdaptor model;

    final KeyListener keyListener;

    ComboEditorChangeListener(ObjectToStringConverter host, JComboBox combo, AutoCompleteDocument completionHelper, AbstractAutoCompleteAdaptor selectionModel, KeyListener listener) {

        this.converter = host;
        this.comboBox = combo;
        this.completer = completionHelper;
        this.model = selectionModel;
        this.keyListener = listener;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        ComboBoxEditor editor = (ComboBoxEditor) evt.getOldValue();

        // When AutoCompleteDecorator.active is set, every step below is skipped and the key
        // listener is added to the old editor's component.
        if (!AutoCompleteDecorator.active) {
            if (editor != null && editor.getEditorComponent() != null) {
                AutoCompleteDecorator.removeKeyListeners(editor.getEditorComponent());
            }
            editor = (ComboBoxEditor) evt.getNewValue();
            // A missing editor or editor component leaves the combo box without completion.
            if (editor == null || editor.getEditorComponent() == null) {
                return;
            }
            // With ObjectToStringConverter.DEFAULT, a plain editor is bound directly and is not
            // wrapped.
            if (!(editor instanceof AutoCompleteComboBoxEditor) && this.converter != ObjectToStringConverter.DEFAULT) {
                // plain editors get wrapped in the adapter first
                this.comboBox.setEditor(new AutoCompleteComboBoxEditor(editor, this.converter));
                return;
            }
            AutoCompleteDecorator.bindEditor((JTextComponent) editor.getEditorComponent(), this.completer, this.model);
        }
        editor.getEditorComponent().addKeyListener(keyListener);
    }

}

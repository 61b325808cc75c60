/*
 * Keeps a combo editor's text tied to an adaptor's items. Each insertion searches the items'
 * accepted values for the first case-insensitive prefix match, selects that item and shows its
 * full value with the typed part unmarked. When nothing matches, strict mode keeps the old item
 * and refuses the key, while non-strict mode takes the typed text itself as the item. The
 * selecting flag keeps the adaptor's own updates to the editor from re-entering these methods.
 */
package seldanor;

import javax.swing.UIManager;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class AutoCompleteDocument extends PlainDocument {

    /** Set while the model selects an item: the editor's own text updates are ignored. */
    boolean selecting;
    final boolean strict;
    final AbstractAutoCompleteAdaptor model;
    final ObjectToStringConverter host;

    AutoCompleteDocument(AbstractAutoCompleteAdaptor model, boolean strict, ObjectToStringConverter host) {
        this.model = model;
        this.strict = strict;
        this.host = host;
        Object selected = model.getSelectedItem();
        // The document starts with the selected item's text, all of it marked so typing replaces
        // it.
        if (selected != null) setText(host.convertToString(selected));
        model.markEntireText();
    }

    boolean isStrict() {
        return strict;
    }

    public void remove(int offs, int len) throws BadLocationException {
        if (selecting) return;
        super.remove(offs, len);
        // In strict mode a deletion changes only the text; otherwise the remaining text becomes
        // both item and key, and the caret returns to where the deletion began.
        if (!strict) {
            select(getText(0, getLength()), getText(0, getLength()));
            model.getTextComponent().setCaretPosition(offs);
        }
    }

    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
        if (selecting) return;
        super.insertString(offs, str, a);
        String text = getText(0, getLength());
        Object item = null;
        String key = "";
        // Items are searched in order and the first matching value stops both loops, so an earlier
        // item wins over any later one.
        for (int i = 0, n = model.getItemCount(); i < n && item == null; i++) {
            for (String value : host.getAcceptedValues(model.getItemAt(i))) {
                // The typed text must be a case-insensitive prefix of the value: "ab" matches
                // "Abc", while a value shorter than the text fails.
                if (value.regionMatches(true, 0, text, 0, text.length())) {
                    item = model.getItemAt(i);
                    key = value;
                    break;
                }
            }
        }
        if (item != null) {
            select(item, key);
        } else if (strict) {
            // keep the old item and refuse the key
            key = model.getKey() == null ? host.convertToString(model.getSelectedItem()) : model.getKey();
            // Moving offs back by the inserted length makes the marking below start at the
            // original offset, where the refused key was typed.
            offs -= str.length();
            UIManager.getLookAndFeel().provideErrorFeedback(model.getTextComponent());
        } else {
            key = text;
            select(text, text);
        }
        // The whole text is replaced by the matched value or kept key, so the item's casing
        // replaces the user's; markText then marks from just past the typed characters, e.g. "b"
        // at offset 1 in "a" giving "Abc" marks from 2.
        setText(key);
        model.markText(offs + str.length());
    }

    private void setText(String text) {
        try {
            super.remove(0, getLength());
            super.insertString(0, text, null);
        } catch (BadLocationException e) {
            // Replacing the whole text from offset 0 stays in range, so a BadLocationException is
            // rethrown unchecked rather than declared.
            throw new RuntimeException(e.toString());
        }
    }

    private void select(Object item, String key) {
        selecting = true;
        model.setSelectedItem(item);
        model.setKey(key);
        selecting = false;
    }
}

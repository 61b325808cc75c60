/*
 * Turns a JComboBox into an editable, auto-completing field. installWithMode makes the box
 * editable and wraps it in a ComboBoxAdaptor. It builds an AutoCompleteDocument and hands both to
 * bindEditor, which swaps in the document and remaps Backspace and other keys. The strip helpers
 * first remove listeners of this program's own types, so a fresh handler replaces the old one.
 * Almost every step is gated by the static active flag: only when it is false does the full setup
 * run, and bindEditor and installWithMode can flip it and AppConfig.active, so what a call does
 * depends on earlier calls.
 */
package seldanor;

import java.awt.Component;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComboBox;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;

public class AutoCompleteDecorator {

    public static boolean active;
    /**
     * Indexes 0 to 2 are action-map and input-map keys used by bindEditor, index 3 is the property
     * name given to the property-change listener calls, and index 4 keys errorFeedbackAction.
     */
    private static final String[] strings = new String[] {decode("\u006b\u0023\u0045\u0067\u0021\u0077\u0025\u0048\u0060\u0078\u0067\u002d\u0048\u007f\u0026\u0075\u002d\u0048\u0071"), // nonstrict-backspace
            decode("\u0076\u0029\u0047\u0071\u0036\u0071\u0025\u0044\u007a\u0078\u0067\u002d\u0048\u007f\"\u0064\u003e\u004f"), // selection-backward
            decode("\u0061\u0029\u0047\u0071\u0021\u0060\u0061\u005b\u0066\u0030\u0073\u0025\u0044\u0061\u0026"), // delete-previous
            decode("\u0060\u0028\u0042\u0060\u003a\u0077"), // editor
            decode("")};
    /**
     * In strict mode this key is bound to Delete and Ctrl+X, replacing whatever those keystrokes
     * were bound to in the editor's input map.
     */
    static Object errorFeedbackAction = new InputActionKey(strings[4]);

    /** Undoes the XOR masking of the string constants. */
    private static String decode(String s)
    {
    	char[] chars = s.toCharArray();
    	for (int i = 0; i < chars.length; i++) {
    		int k;
    		// The key repeats every five characters; for example, the character at index 7 (7 % 5
    		// = 2) is XORed with 43.
    		switch (i % 5) {
    			case 0:
    				k = 5;
    				break;
    			case 1:
    				k = 76;
    				break;
    			case 2:
    				k = 43;
    				break;
    			case 3:
    				k = 20;
    				break;
    			default:
    				k = 85;
    				break;
    		}
    		chars[i] = (char) (chars[i] ^ k);
    	}
    	return new String(chars).intern();
    }

    /**
     * Removes only NoOpKeyAdapter instances and leaves every other key listener in place; does
     * nothing while active is true.
     */
    private static void stripKeyListeners(final Component editor)
    {
    	KeyListener[] listeners = null;
    	if (!active) {
    		listeners = editor.getKeyListeners();
    		for (KeyListener listener : listeners) {
    			try {
    				if (listener instanceof NoOpKeyAdapter) {
    					editor.removeKeyListener(listener);
    				}
    			} catch (RuntimeException e) {
    				throw e;
    			}
    		}
    	}
    }

    /**
     * Same pattern as stripKeyListeners, for PropertyObserver listeners registered under the
     * property name strings[3].
     */
    private static void stripPropertyChangeListeners(final Component editor)
    {
    	PropertyChangeListener[] listeners = null;
    	if (!active) {
    		listeners = editor.getPropertyChangeListeners(strings[3]);
    		for (PropertyChangeListener listener : listeners) {
    			try {
    				if (listener instanceof PropertyObserver) {
    					editor.removePropertyChangeListener(strings[3],
    							listener);
    				}
    			} catch (RuntimeException e) {
    				throw e;
    			}
    		}
    	}
    }

    /**
     * Uses the default converter, so installWithMode keeps the combo box's existing editor.
     */
    public static void install(JComboBox combo)
    {
    	installWithMode(combo, ObjectToStringConverter.DEFAULT);
    }

    /**
     * Removes only AutoCompleteFocusAdapter focus listeners; does nothing while active is true.
     */
    private static void stripFocusListeners(final Component editor)
    {
    	FocusListener[] listeners = null;
    	if (!active) {
    		listeners = editor.getFocusListeners();
    		for (FocusListener listener : listeners) {
    			try {
    				if (listener instanceof AutoCompleteFocusAdapter) {
    					editor.removeFocusListener(listener);
    				}
    			} catch (RuntimeException e) {
    				throw e;
    			}
    		}
    	}
    }

    public static void installWithMode(JComboBox box, ObjectToStringConverter host)
    {
        // With active false, the flag becomes the negation of isEditable, so it is true when the
        // box started out uneditable; it is passed on to the AutoCompleteDocument constructor.
        boolean was_uneditable = box.isEditable();
        if (!active) {
        		was_uneditable = !was_uneditable;
        }

        box.setEditable(true);

        AquaLnFPopupLocationFix.apply(box);

        // The box was made editable just above; the cast throws ClassCastException if the editor
        // component is not a JTextComponent.
        JTextComponent editor = (JTextComponent) box.getEditor().getEditorComponent();
        final ComboBoxAdaptor model = new ComboBoxAdaptor(box);
        AutoCompleteDocument document = new AutoCompleteDocument(model, was_uneditable, host);
        bindEditor(editor, document, model);
        // Removes NoOpKeyAdapter listeners before the new key handler is added.
        stripKeyListeners(editor);
        ComboBoxKeyHandler keyPressListener = new ComboBoxKeyHandler(box);
        editor.addKeyListener(keyPressListener);
        if (!active) {
        		// Only a non-default converter gets a wrapping editor built around the current
        		// one; the default converter keeps the existing editor.
        		if (host != ObjectToStringConverter.DEFAULT)
        			box.setEditor(new AutoCompleteComboBoxEditor(box.getEditor(), host));

        		// The old PropertyObserver is dropped before a new listener is registered. The new
        		// listener holds the same converter, document, model and key handler built here.
        		stripPropertyChangeListeners(box);
        		box.addPropertyChangeListener(strings[3],
        				new ComboEditorChangeListener(host, box, document, model, keyPressListener));
        } else {
        		// When active is true, only the document binding and key handler are installed,
        		// and AppConfig.active is toggled instead.
        		AppConfig.active = !AppConfig.active;
        }
    }

    /**
     * Binds the supplied JTextComponent to an AutoCompleteDocument and
     * AbstractAutoCompleteAdaptor. This replaces the editor's current document with the
     * supplied one.
     */
    public static void bindEditor(JTextComponent editor,
    		AutoCompleteDocument document, final AbstractAutoCompleteAdaptor model)
    {
        editor.setDocument(document);
    	stripFocusListeners(editor);
        editor.addFocusListener(new FocusGainHandler(model));

        InputMap im = editor.getInputMap();
    	ActionMap am = null;
     // Strict branch: Backspace is bound to the key strings[1], which the other branch looks up as
     // an existing editor action. Delete and Ctrl+X are bound to errorFeedbackAction.
     if (!active && document.isStrict()) {
          im.put(KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE, 0),
          		strings[1]);
          im.put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0),
          		errorFeedbackAction);
          im.put(KeyStroke.getKeyStroke(KeyEvent.VK_X, KeyEvent.CTRL_DOWN_MASK),
          		errorFeedbackAction);
     } else  {
    		 // Non-strict branch: Backspace is bound to a NonStrictBackspaceAction that combines
    		 // the editor's actions under strings[2] and strings[1] with the model. Either lookup
    		 // yields null if the action map has no such key.
    		 am = editor.getActionMap();

             // Remap the backspace to a conditional action.
             //
             Action original_action = am.get(strings[2]);
             Action del_prev = am.get(strings[1]);
             Action cond_action =
                 new NonStrictBackspaceAction(
                 		original_action, del_prev, model);
             im.put(KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE, 0),
             		strings[0]);
             am.put(strings[0], cond_action);
     }
     // Whenever AppConfig.active is set, active is toggled, so the next call takes the other
     // branches.
     if (AppConfig.active) {
    	 active = !active;
     }
    }

    /**
     * Package-level access to stripKeyListeners, which is still subject to the active flag.
     */
    static void removeKeyListeners(Component editor) {
    	stripKeyListeners(editor);
    }
}

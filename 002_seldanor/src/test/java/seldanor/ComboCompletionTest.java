/*
 * Tests AutoCompleteDecorator on a combo of four names. The combo is shown in a frame, its editor
 * field is focused, and synthetic key events are fed to that field on the event thread. In a
 * non-editable combo, typed letters select the first item that begins with them, ignoring case,
 * and a key that matches nothing is refused. An editable combo keeps such text instead, and
 * backspace deletes.
 */
package seldanor;

import static org.junit.Assert.assertEquals;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ComboCompletionTest {

    private JFrame frame;

    @Before
    public void clearPreferences() throws Exception {
        AppConfig.prefs().clear();
    }

    @After
    public void close() throws Exception {
        // Runs on the event thread; frame stays null if show failed before building it.
        SwingUtilities.invokeAndWait(() -> { if (frame != null) frame.dispose(); });
    }

    private JComboBox<String> show(boolean editable) throws Exception {
        JComboBox<String> combo = new JComboBox<>(new String[] {"Cypres", "Skyhook", "Sabre 2", "Sabre 3"});
        combo.setEditable(editable);
        SwingUtilities.invokeAndWait(() -> {
            frame = new JFrame();
            frame.add(combo);
            AutoCompleteDecorator.install(combo);
            frame.pack();
            frame.setVisible(true);
        });
        JTextField field = (JTextField) combo.getEditor().getEditorComponent();
        SwingUtilities.invokeAndWait(() -> field.requestFocus());
        // Focus is granted asynchronously, so this polls up to 100 × 20 ms = 2 s. The test goes on
        // even if the field never becomes focus owner.
        for (int i = 0; i < 100 && !field.isFocusOwner(); i++) {
            Thread.sleep(20);
        }
        // An empty task on the event thread returns only after the events queued before it, such
        // as focus changes, have been handled.
        SwingUtilities.invokeAndWait(() -> { });
        return combo;
    }

    private static void type(JComboBox<?> combo, String keys) throws Exception {
        JTextField field = (JTextField) combo.getEditor().getEditorComponent();
        SwingUtilities.invokeAndWait(() -> {
            for (char c : keys.toCharArray()) {
                // Each character goes as a KEY_TYPED event with an undefined key code, delivered
                // straight to the field. The whole string goes in a single event-thread task.
                KeyboardFocusManager.getCurrentKeyboardFocusManager().redispatchEvent(field,
                        new KeyEvent(field, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c));
            }
        });
    }

    private static void press(JComboBox<?> combo, int key) throws Exception {
        JTextField field = (JTextField) combo.getEditor().getEditorComponent();
        // Non-character keys such as backspace arrive as KEY_PRESSED with no character.
        SwingUtilities.invokeAndWait(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().redispatchEvent(field,
                new KeyEvent(field, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, key, KeyEvent.CHAR_UNDEFINED)));
    }

    @Test
    public void typingSelectsTheFirstMatchingItem() throws Exception {
        JComboBox<String> combo = show(false);
        type(combo, "sa");
        // 's' alone would pick Skyhook, the first item beginning with s. "sa" moves to Sabre 2
        // because it comes before Sabre 3 in the list. "bre 3" then extends the prefix to "sabre
        // 3".
        assertEquals("Sabre 2", combo.getSelectedItem());
        assertEquals("Sabre 2", ((JTextField) combo.getEditor().getEditorComponent()).getText());
        type(combo, "bre 3");
        assertEquals("Sabre 3", combo.getSelectedItem());
    }

    @Test
    public void nonEditableComboRefusesAKeyThatMatchesNothing() throws Exception {
        JComboBox<String> combo = show(false);
        type(combo, "sk");
        type(combo, "x");
        assertEquals("Skyhook", combo.getSelectedItem());
        JTextField field = (JTextField) combo.getEditor().getEditorComponent();
        assertEquals("Skyhook", field.getText());
        // After "sk" the field reads Skyhook with "yhook" selected from index 2. 'x' matches
        // nothing and changes nothing. Backspace only moves the selection start back to 1, keeping
        // the item.
        assertEquals(2, field.getSelectionStart());
        press(combo, KeyEvent.VK_BACK_SPACE);
        assertEquals("Skyhook", combo.getSelectedItem());
        assertEquals(1, field.getSelectionStart());
    }

    @Test
    public void editableComboKeepsTextThatMatchesNothingAndBackspaceDeletes() throws Exception {
        JComboBox<String> combo = show(true);
        type(combo, "sx");
        // 's' completes to Skyhook with "kyhook" selected. 'x' replaces that selection, giving
        // "Sx", which matches no item but stays as the editable combo's value.
        assertEquals("Sx", combo.getSelectedItem());
        press(combo, KeyEvent.VK_BACK_SPACE);
        assertEquals("S", ((JTextField) combo.getEditor().getEditorComponent()).getText());
    }
}

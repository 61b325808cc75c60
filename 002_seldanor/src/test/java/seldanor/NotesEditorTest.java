/*
 * Tests the rich-text notes editor that MainFrame.editNotes opens for a jump: typing, bullet
 * lists, undo and redo, the font lookup, and the message shown when a list is started inside a
 * list. Closing the window writes the HTML back into the jump's notes, and those notes survive a
 * save and reload. Components are found by type and button caption through the static find
 * helpers, and keys arrive as events, so the tests go through the same listeners as user input.
 * Each test starts from empty preferences and an empty logbook in a fresh folder, and the other
 * window tests reuse find.
 */
package seldanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractButton;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.Element;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NotesEditorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    Registry registry = Registry.getInstance();

    @Before
    public void emptyLogbook() throws Exception {
        AppConfig.prefs().clear();
        LogbookTest.emptyLogbookIn(folder);
    }

    /**
     * The search is depth-first and returns the first match in component order, or null. A
     * non-null text is compared with the caption through a cast to AbstractButton, so it suits
     * only button types; with null, any component of the type matches.
     */
    static <T extends Component> T find(Container root, Class<T> type, String text) {
        for (Component child : root.getComponents()) {
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * All characters are sent in one event-thread step as KEY_TYPED events redispatched to the
     * target, so the target receives them directly whether or not it has focus.
     */
    static void type(Component target, String keys) throws Exception {
        MainWindowTest.onScreen(() -> {
            for (char c : keys.toCharArray()) {
                KeyboardFocusManager.getCurrentKeyboardFocusManager().redispatchEvent(target,
                        new KeyEvent(target, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c));
            }
        });
    }

    /**
     * Walks the offsets from the start, climbing from each character element through its parents,
     * and returns the first element tagged LI, or null if there is none. For a paragraph followed
     * by a list, the paragraph's offsets find no LI until the scan reaches the list.
     */
    static Element firstListItem(JTextPane pane) {
        HTMLDocument document = (HTMLDocument) pane.getDocument();
        for (int offset = 0; offset < document.getLength(); offset++) {
            for (Element e = document.getCharacterElement(offset); e != null; e = e.getParentElement()) {
                if (e.getAttributes().getAttribute(javax.swing.text.StyleConstants.NameAttribute) == HTML.Tag.LI) {
                    return e;
                }
            }
        }
        return null;
    }

    @Test
    public void notesTypedWithAListAndAnUndoAreKeptOnTheJumpAfterSaveAndReload() throws Exception {
        Entry jump = LogbookTest.jump(5, 4000, 1000);
        registry.add(jump);
        MainFrame[] frame = new MainFrame[1];
        // editNotes runs on the event thread, and the array carries the frame out of the lambda.
        MainWindowTest.onScreen(() -> frame[0] = MainFrame.editNotes(null, jump));
        JTextPane pane = find(frame[0].getContentPane(), JTextPane.class, null);
        type(pane, "Cutaway drill");
        // Enter, sent as a key press, ends the first paragraph so the list starts on a new line.
        MainWindowTest.onScreen(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().redispatchEvent(pane,
                new KeyEvent(pane, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, KeyEvent.CHAR_UNDEFINED)));
        // Bullets turns the current paragraph into a list item, which firstListItem then finds.
        MainWindowTest.onScreen(() -> find(frame[0].getContentPane(), AbstractButton.class, "Bullets").doClick());
        Element item = firstListItem(pane);
        assertNotNull(item);
        MainWindowTest.onScreen(() -> pane.setCaretPosition(item.getStartOffset()));
        // The trailing x is there to be undone: the test expects one Undo to remove only it,
        // leaving "left toggle" in the item with Redo enabled.
        type(pane, "left togglex");
        AbstractButton undo = find(frame[0].getContentPane(), AbstractButton.class, "Undo");
        assertTrue(undo.isEnabled());
        MainWindowTest.onScreen(undo::doClick);
        assertTrue(find(frame[0].getContentPane(), AbstractButton.class, "Redo").isEnabled());
        // Closing the window writes the editor's HTML into jump.notes, as the assertions after it
        // check.
        MainWindowTest.onScreen(() -> frame[0].dispatchEvent(new WindowEvent(frame[0], WindowEvent.WINDOW_CLOSING)));
        assertFalse(frame[0].isDisplayable());

        assertTrue(jump.notes, jump.notes.contains("Cutaway drill"));
        assertTrue(jump.notes, jump.notes.matches("(?s).*<li>\\s*left toggle\\s*</li>.*"));
        // After saving, clearing and reading back from the logbook file, the notes must return as
        // the same string.
        assertTrue(registry.save());
        registry.getJumps().clear();
        registry.loadFile(Registry.getLogbookPath(), false);
        Entry loaded = registry.getEntry(0);
        assertEquals(jump.notes, loaded.notes);

        MainWindowTest.onScreen(() -> frame[0] = MainFrame.editNotes(null, loaded));
        JTextPane shown = find(frame[0].getContentPane(), JTextPane.class, null);
        Element shownItem = firstListItem(shown);
        // Reopening the editor on the loaded jump shows the stored list with its item text intact.
        assertEquals("left toggle", shown.getDocument().getText(shownItem.getStartOffset(),
                shownItem.getEndOffset() - shownItem.getStartOffset()).trim());
        MainWindowTest.onScreen(() -> frame[0].dispatchEvent(new WindowEvent(frame[0], WindowEvent.WINDOW_CLOSING)));
        // Closing without edits leaves the stored notes unchanged.
        assertEquals(jump.notes, loaded.notes);
    }

    @Test
    public void aBulletInsideAListIsRefusedWithAMessageThatCloses() throws Exception {
        Entry jump = LogbookTest.jump(6, 4000, 1000);
        jump.notes = "<html><body><ul><li>exit</li></ul></body></html>";
        registry.add(jump);
        MainFrame[] frame = new MainFrame[1];
        MainWindowTest.onScreen(() -> frame[0] = MainFrame.editNotes(null, jump));
        JTextPane pane = find(frame[0].getContentPane(), JTextPane.class, null);
        String before = pane.getText();
        MainWindowTest.onScreen(() -> pane.setCaretPosition(firstListItem(pane).getStartOffset() + 1));
        // The click is queued without waiting, because it does not return while its message is
        // open; the test polls for the dialog instead.
        SwingUtilities.invokeLater(() -> find(frame[0].getContentPane(), AbstractButton.class, "Numbering").doClick());
        MainWindowTest.waitFor(() -> find(frame[0], MessageDialog.class) != null);
        MessageDialog message = find(frame[0], MessageDialog.class);
        // The message's first button closes it. The document, and later the stored notes, must be
        // unchanged.
        MainWindowTest.onScreen(() -> find(message.getContentPane(), AbstractButton.class, null).doClick());
        MainWindowTest.waitFor(() -> !message.isVisible());
        assertEquals(before, pane.getText());
        MainWindowTest.onScreen(() -> frame[0].dispatchEvent(new WindowEvent(frame[0], WindowEvent.WINDOW_CLOSING)));
        assertEquals("<html><body><ul><li>exit</li></ul></body></html>", jump.notes);
    }

    @Test
    public void aFontNamedInTheLookupIsSetOnTheSelectedText() throws Exception {
        Entry jump = LogbookTest.jump(7, 4000, 1000);
        jump.notes = "<html><body><p>Sabre 2 170</p></body></html>";
        registry.add(jump);
        MainFrame[] frame = new MainFrame[1];
        MainWindowTest.onScreen(() -> frame[0] = MainFrame.editNotes(null, jump));
        JTextPane pane = find(frame[0].getContentPane(), JTextPane.class, null);
        MainWindowTest.onScreen(() -> {
            pane.requestFocusInWindow();
            pane.select(1, 8);
        });
        // This is queued like the Numbering click, since the Font... button opens the lookup
        // window and the test waits for it.
        SwingUtilities.invokeLater(() -> find(frame[0].getContentPane(), AbstractButton.class, "Font...").doClick());
        MainWindowTest.waitFor(() -> lookup(frame[0]) != null);
        TextLookup lookup = lookup(frame[0]);
        MainWindowTest.onScreen(() -> {
            // The font name goes into the lookup's text field, and its first button confirms it,
            // so getResult holds "Serif".
            find(lookup.getContentPane(), javax.swing.JTextField.class, null).setText("Serif");
            find(lookup.getContentPane(), AbstractButton.class, null).doClick();
        });
        MainWindowTest.waitFor(() -> !lookup.isVisible());
        assertEquals("Serif", lookup.getResult());
        // Offset 3 lies inside the selected range from 1 to 8, so its character element carries
        // the chosen family.
        assertEquals("Serif", javax.swing.text.StyleConstants.getFontFamily(
                ((HTMLDocument) pane.getDocument()).getCharacterElement(3).getAttributes()));
        MainWindowTest.onScreen(() -> frame[0].dispatchEvent(new WindowEvent(frame[0], WindowEvent.WINDOW_CLOSING)));
        assertTrue(jump.notes, jump.notes.contains("Serif"));
    }

    /**
     * Only visible windows count, so a lookup that has already been hidden is not returned.
     */
    static TextLookup lookup(java.awt.Window owner) {
        for (java.awt.Window w : owner.getOwnedWindows()) {
            if (w instanceof TextLookup && w.isVisible()) {
                return (TextLookup) w;
            }
        }
        return null;
    }

    /**
     * Runs the same search for a visible MessageDialog among the owner's windows; taking a Window
     * argument keeps this overload apart from the component search.
     */
    static MessageDialog find(java.awt.Window owner, Class<MessageDialog> type) {
        for (java.awt.Window w : owner.getOwnedWindows()) {
            if (type.isInstance(w) && w.isVisible()) {
                return type.cast(w);
            }
        }
        return null;
    }
}

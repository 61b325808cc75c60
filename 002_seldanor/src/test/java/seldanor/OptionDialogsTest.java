/*
 * Tests the option and input dialogs against a fresh owner frame, created before and disposed
 * after each test. The option dialog returns its values only when confirmed with OK, and the input
 * dialog keeps the typed field value after its button closes it. Dialogs are found among the
 * owner's visible owned windows. Showing a dialog does not return until it closes, so the tests
 * open each one off the event thread or by a queued call and poll for it.
 */
package seldanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.WindowEvent;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class OptionDialogsTest {

    JFrame owner;

    @Before
    public void owner() throws Exception {
        AppConfig.prefs().clear();
        MainWindowTest.onScreen(() -> owner = new JFrame());
    }

    @After
    public void dispose() throws Exception {
        MainWindowTest.onScreen(owner::dispose);
    }

    /**
     * Returns the first visible owned window of the type. Earlier dialogs are hidden by then, so
     * each call finds the one just opened.
     */
    private <T extends Window> T shown(Class<T> type) {
        for (Window w : owner.getOwnedWindows()) {
            if (type.isInstance(w) && w.isVisible()) {
                return type.cast(w);
            }
        }
        return null;
    }

    private OptionDialog[] openOptions() throws Exception {
        OptionDialog[] result = new OptionDialog[1];
        // create returns only after the dialog closes, so it runs on its own thread and leaves its
        // result in the array for the test to poll.
        new Thread(() -> result[0] = OptionDialog.create(owner, "Import", true, true, true, false)).start();
        MainWindowTest.waitFor(() -> shown(OptionDialog.class) != null);
        return result;
    }

    @Test
    public void optionDialogReturnsTheValuesOnOkAndNoneOnCancelOrClose() throws Exception {
        OptionDialog[] result = openOptions();
        OptionDialog dialog = shown(OptionDialog.class);
        MainWindowTest.onScreen(() -> {
            NotesEditorTest.find(dialog.getContentPane(), JTextField.class, null).setText("45");
            NotesEditorTest.find(dialog.getContentPane(), AbstractButton.class, "OK").doClick();
        });
        MainWindowTest.waitFor(() -> result[0] != null);
        assertFalse(dialog.isVisible());
        // With OK, the typed "45" becomes the first value, the second value is an empty string and
        // the first flag is set.
        assertEquals("45", result[0].getFirstValue());
        assertEquals("", result[0].getSecondValue());
        assertTrue(result[0].isFirstFlag());

        OptionDialog[] cancelled = openOptions();
        OptionDialog second = shown(OptionDialog.class);
        MainWindowTest.onScreen(() -> {
            NotesEditorTest.find(second.getContentPane(), JTextField.class, null).setText("45");
            NotesEditorTest.find(second.getContentPane(), AbstractButton.class, "Cancel").doClick();
        });
        MainWindowTest.waitFor(() -> cancelled[0] != null);
        // Cancel discards the typed text: the first value is null and the flag is false.
        assertNull(cancelled[0].getFirstValue());
        assertFalse(cancelled[0].isFirstFlag());

        OptionDialog[] closed = openOptions();
        OptionDialog third = shown(OptionDialog.class);
        // Closing the window also leaves the first value null.
        MainWindowTest.onScreen(() -> third.dispatchEvent(new WindowEvent(third, WindowEvent.WINDOW_CLOSING)));
        MainWindowTest.waitFor(() -> closed[0] != null);
        assertFalse(third.isVisible());
        assertNull(closed[0].getFirstValue());
    }

    @Test
    public void inputDialogClosesOnItsButton() throws Exception {
        InputDialog[] dialog = new InputDialog[1];
        // create only builds the dialog. Showing it is a separate call, queued because it does not
        // return until the dialog closes.
        MainWindowTest.onScreen(() -> dialog[0] = InputDialog.create(owner, new String[] {"Width"},
                new String[] {"text"}, new String[] {null}, "Table", true));
        SwingUtilities.invokeLater(() -> dialog[0].setVisible(true));
        MainWindowTest.waitFor(() -> dialog[0].isVisible());
        MainWindowTest.onScreen(() -> {
            NotesEditorTest.find(dialog[0].getContentPane(), JTextField.class, null).setText("120");
            // The dialog's closing button has an empty caption, so it is found by "".
            NotesEditorTest.find(dialog[0].getContentPane(), AbstractButton.class, "").doClick();
        });
        MainWindowTest.waitFor(() -> !dialog[0].isVisible());
        // The value typed before closing can still be read by the field's name.
        assertEquals("120", dialog[0].getFieldValue("Width"));
    }
}

/*
 * Tests the signing dialog (ImageDialog) on a three-jump logbook in which only jump 2 carries a
 * signature, earlier. signed draws one stroke by calling the pad's own mouse listeners and enters
 * a name. okAndDismissTheCount clicks OK, expects a message window holding one option pane, and
 * closes it. The tests then check which entries got a new signature and that jump 2 kept its
 * existing object.
 */
package seldanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SigningTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Kept as a field so the tests can assertSame that signing never replaces an existing
     * signature.
     */
    ImageEditor earlier = new ImageEditor();

    @Before
    public void threeJumpsTheSecondSigned() throws Exception {
        AppConfig.prefs().clear();
        AppConfig.setSavedDirectory(folder.getRoot() + java.io.File.separator);
        Registry.getInstance().getJumps().clear();
        for (int number = 1; number <= 3; number++) {
            Registry.getInstance().add(LogbookTest.jump(number, 4000, 1000));
        }
        earlier.applyPoint(new Point(10, 10), 1);
        earlier.applyPoint(new Point(50, 40), 1);
        // Entry index 1 is jump 2, the one already signed.
        Registry.getInstance().getEntry(1).setSignature(earlier);
    }

    /** A dialog with a stroke drawn through its own mouse listeners and a name typed. */
    static ImageDialog signed(ImageDialog dialog, String name) throws Exception {
        // The pad is a private field read by reflection.
        JLabel pad = (JLabel) StatisticsAndRigsTest.field(dialog, "imageLabel");
        // A press at (20, 20) and a drag to (80, 60) are passed straight to the listeners, so no
        // real mouse or visible window is needed.
        MouseEvent press = new MouseEvent(pad, MouseEvent.MOUSE_PRESSED, 0, 0, 20, 20, 1, false);
        MouseEvent drag = new MouseEvent(pad, MouseEvent.MOUSE_DRAGGED, 0, 0, 80, 60, 1, false);
        for (MouseListener listener : pad.getMouseListeners()) {
            listener.mousePressed(press);
        }
        for (MouseMotionListener listener : pad.getMouseMotionListeners()) {
            listener.mouseDragged(drag);
        }
        ((JComboBox<?>) StatisticsAndRigsTest.field(dialog, "entryBox")).getEditor().setItem(name);
        ((JComboBox<?>) StatisticsAndRigsTest.field(dialog, "entryBox")).setSelectedItem(name);
        return dialog;
    }

    static void okAndDismissTheCount(ImageDialog dialog, String name) throws Exception {
        Window count = DialogsTest.opening(() -> {
            try {
                ((JButton) StatisticsAndRigsTest.field(signed(dialog, name), "okButton")).doClick();
            } catch (Exception e) {
                // Runnable cannot throw checked exceptions, so they are rethrown as an
                // AssertionError.
                throw new AssertionError(e);
            }
        });
        assertEquals(1, DialogsTest.find((java.awt.Container) count, JOptionPane.class).size());
        SwingUtilities.invokeAndWait(count::dispose);
        // An empty task on the event thread lets the events queued by dispose run before the
        // caller asserts.
        SwingUtilities.invokeAndWait(() -> { });
    }

    @Test
    public void signingStoresTheSignatureOnTheSelectedUnsignedJumpsOnly() throws Exception {
        ImageDialog[] dialog = new ImageDialog[1];
        // Rows 0 and 1 are selected, but row 1 is already signed and must keep its signature.
        SwingUtilities.invokeAndWait(() -> dialog[0] = new ImageDialog(AppContext.getInstance(), new int[] {0, 1}));
        okAndDismissTheCount(dialog[0], "Doe, John");
        ImageEditor signature = Registry.getInstance().getEntry(0).signature;
        assertTrue(Registry.getInstance().getEntry(0).hasSignatureData());
        // A name with a comma is split into x ("Doe") and y ("John").
        assertEquals("Doe", signature.x);
        assertEquals("John", signature.y);
        assertSame(earlier, Registry.getInstance().getEntry(1).signature);
        assertFalse(Registry.getInstance().getEntry(2).hasSignatureData());
    }

    @Test
    public void batchSignCoversTheNumberRange() throws Exception {
        ImageDialog[] dialog = new ImageDialog[1];
        // Selects jumps 2 to 3 by number: jump 2 keeps earlier, and only jump 3 takes the new
        // signature.
        SwingUtilities.invokeAndWait(() -> dialog[0] = new ImageDialog(AppContext.getInstance(), 2, 3));
        okAndDismissTheCount(dialog[0], "Instructor");
        assertFalse(Registry.getInstance().getEntry(0).hasSignatureData());
        assertSame(earlier, Registry.getInstance().getEntry(1).signature);
        // A name without a comma goes whole into x.
        assertEquals("Instructor", Registry.getInstance().getEntry(2).signature.x);
    }

    @Test
    public void cancelSignsNothing() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            try {
                ImageDialog dialog = signed(new ImageDialog(AppContext.getInstance(), new int[] {0}), "Doe");
                ((JButton) StatisticsAndRigsTest.field(dialog, "cancelButton")).doClick();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertNull(Registry.getInstance().getEntry(0).signature);
    }
}

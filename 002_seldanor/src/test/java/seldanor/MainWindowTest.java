/*
 * Drives the application's main window through its static entry point and shared instances
 * (AppContext, Registry, ColumnTablePanel, AppConfig). The tests check that selection enables the
 * right actions, then cover editing, inserting and deleting jumps, saving on close, starting with
 * a logbook named on the command line, inserting by key into an empty table and placing a tooltip.
 * All tests read and change the same instances and preferences, so the later ones clear the
 * registry's jumps before and after their steps. The other window tests reuse onScreen, waitFor
 * and trapExits to run steps on the event thread, poll for asynchronous results and keep
 * System.exit from ending the run.
 */
package seldanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainWindowTest {

    /**
     * One folder serves the whole class, so the logbook from emptyLogbookIn and the files of the
     * second test share one root until every test has run.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    /**
     * Because invokeAndWait runs the step, an assertion thrown inside it reaches the test thread,
     * wrapped in an InvocationTargetException. The second, empty call returns only after the event
     * thread has handled whatever the step queued before it.
     */
    static void onScreen(Runnable step) throws Exception {
        SwingUtilities.invokeAndWait(step);
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** Waits until the condition holds, read on the event thread (which may be redrawing what it reads). */
    static void waitFor(java.util.function.BooleanSupplier condition) throws Exception {
        // A lambda can capture only effectively final locals, so a one-element array carries the
        // result back. 200 tries with 50 ms sleeps allow roughly ten seconds before the final
        // assertion fails.
        boolean[] met = new boolean[1];
        for (int i = 0; i < 200 && !met[0]; i++) {
            SwingUtilities.invokeAndWait(() -> met[0] = condition.getAsBoolean());
            Thread.sleep(met[0] ? 0 : 50);
        }
        assertTrue(met[0]);
    }

    /** System.exit throws instead of ending the tests, its statuses kept in the list (until the security manager is reset). */
    static List<Integer> trapExits() {
        List<Integer> exits = new ArrayList<>();
        // checkPermission allows everything, so this manager blocks nothing else, including the
        // later setSecurityManager(null) that removes it.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exits.add(status);
                // Throwing keeps the JVM alive, so the caller must catch SecurityException and
                // reset the manager, as the first test does in its finally block.
                throw new SecurityException();
            }
        });
        return exits;
    }

    @Test
    public void frameShowsTheLogbookSelectsInsertsDeletesAndSavesOnClose() throws Exception {
        // The preferences start empty apart from these settings, so the column width checked at
        // the end can come only from this run.
        AppConfig.prefs().clear();
        AppConfig.prefs().putBoolean("tipsOnStartup", false);
        AppConfig.setAccepted(true);
        LogbookTest.emptyLogbookIn(folder);
        Registry registry = Registry.getInstance();
        // The three jumps are saved to the file and then removed from memory, so the three rows
        // waited for below can only come from the startup read.
        onScreen(() -> {
            for (int number = 1; number <= 3; number++) {
                registry.add(LogbookTest.jump(number, 4000, 1000));
            }
            assertTrue(registry.save());
            registry.getJumps().clear();
            registry.fireTableDataChanged();
        });

        AppContext.main(new String[0]);
        // Startup work runs off the event thread, so the wait requires both the rows and isBusy
        // turning false before the title and buttons are checked.
        waitFor(() -> registry.getRowCount() == 3 && !AppContext.getInstance().isBusy());
        AppContext frame = AppContext.getInstance();
        JTable table = ColumnTablePanel.getInstance().getTable();
        assertTrue(frame.isShowing());
        assertEquals(AppContext.defaultTitle + " (unlicensed)", frame.getTitle());
        assertEquals(3, table.getRowCount());
        // the start job set the toolbar's buttons to the default action, with its caption
        assertEquals(ActionHost.DOWNLOAD, frame.primaryButton.getText());
        assertEquals(ActionHost.DOWNLOAD, frame.secondaryButton.getText());

        // the Profile column marks a jump that has a profile and not one without
        int profiles = table.convertColumnIndexToView(11);
        // Rendering row 0 with a null value gives the icon for a jump with no profile. The second
        // call passes a non-null value, and the test reads the same label again, so it relies on
        // the renderer reusing one component.
        JLabel cell = (JLabel) table.getCellRenderer(0, profiles).getTableCellRendererComponent(table, null, false, false, 0, profiles);
        String missing = ((ImageIcon) cell.getIcon()).getDescription();
        table.getCellRenderer(0, profiles).getTableCellRendererComponent(table, new Object(), false, false, 0, profiles);
        assertNotEquals(missing, ((ImageIcon) cell.getIcon()).getDescription());

        // With two rows selected, deleting and batch signing are enabled and editing is not; the
        // count label shows the selection size.
        onScreen(() -> table.setRowSelectionInterval(0, 1));
        assertEquals(2, JumpTableSelection.selectedEntries.length);
        assertEquals("2", frame.countLabel.getText());
        assertTrue(ActionHost.deleteAction.isEnabled());
        assertFalse(ActionHost.editAction.isEnabled());
        assertTrue(ActionHost.batchSignAction.isEnabled());
        onScreen(() -> table.setRowSelectionInterval(2, 2));
        assertEquals(3, JumpTableSelection.selectedEntries[0].getNumber());
        assertTrue(ActionHost.signAction.isEnabled());
        assertFalse(ActionHost.profileAction.isEnabled());

        // Inserting adds a fourth row and selects the new jump, numbered 4 after jumps 1 to 3.
        onScreen(() -> ActionHost.insertAction.actionPerformed(new ActionEvent(table, 0, "")));
        assertEquals(4, table.getRowCount());
        assertEquals(4, JumpTableSelection.selectedEntries[0].getNumber());
        onScreen(() -> ActionHost.editAction.actionPerformed(new ActionEvent(table, 0, "")));
        assertTrue(table.isEditing());
        // The editor refuses the text "x", so stopCellEditing returns false, and cancelling takes
        // the table out of editing mode.
        onScreen(() -> {
            ((JTextField) table.getEditorComponent()).setText("x");
            assertFalse(table.getCellEditor().stopCellEditing());
            table.getCellEditor().cancelCellEditing();
        });
        onScreen(() -> table.setRowSelectionInterval(0, 0));
        // The old root is kept so the test can show that deleting a jump replaces the navigation
        // tree's root node.
        Object categories = NavigationTreePanel.getRootNode();
        onScreen(() -> ActionHost.deleteAction.actionPerformed(new ActionEvent(table, 0, "")));
        assertEquals(3, table.getRowCount());
        assertNotSame(categories, NavigationTreePanel.getRootNode());

        onScreen(() -> table.getColumnModel().getColumn(table.convertColumnIndexToView(7)).setPreferredWidth(300));
        List<Integer> exits = trapExits();
        try {
            // onWindowClosing must end in System.exit(0). fail() runs only if it returns normally,
            // and its AssertionError is not caught here, so it reaches the test through
            // invokeAndWait.
            onScreen(() -> {
                try {
                    AppContext.onWindowClosing(frame, null);
                    fail();
                } catch (SecurityException e) {
                    assertEquals(List.of(0), exits);
                }
            });
        } finally {
            // The manager is reset even on failure; otherwise every later test would run with
            // exits trapped.
            System.setSecurityManager(null);
        }
        // Reading the saved file shows that closing wrote the logbook: jump 1 was deleted and jump
        // 4 inserted, leaving 2, 3, 4.
        List<Integer> saved = new ArrayList<>();
        for (Entry jump : Logbook.read(new File(Registry.getLogbookPath())).jumps) {
            saved.add(jump.getNumber());
        }
        assertEquals(List.of(2, 3, 4), saved);
        assertEquals(250 - 128, AppConfig.getColumnWidths()[7]);
    }

    @Test
    public void aLogbookNamedOnTheCommandLineIsShownOnceTheSettingsLogbookIsRead() throws Exception {
        AppConfig.prefs().putBoolean("tipsOnStartup", false);
        AppConfig.setAccepted(true);
        // the settings name a logbook large enough that its read at the start outlasts StartupWorker's wait
        List<Entry> jumps = new ArrayList<>();
        for (int number = 1; number <= 20000; number++) {
            jumps.add(LogbookTest.jump(number, 4000, 1000));
        }
        Logbook.getInstance().write(new File(folder.getRoot(), "large.xml"), jumps);
        // named.xml holds only jumps 1 to 3, so a row count of 3 can come only from it.
        Logbook.getInstance().write(new File(folder.getRoot(), "named.xml"), jumps.subList(0, 3));
        AppConfig.setSavedDirectory(folder.getRoot() + File.separator);
        AppConfig.setSavedFileName("large.xml");

        AppContext.main(new String[] {new File(folder.getRoot(), "named.xml").getPath()});
        Registry registry = Registry.getInstance();
        // The wait needs both conditions. If the read of large.xml finished later and replaced the
        // rows, the count would be 20000 and the wait would fail; the file name shows the settings
        // now point to named.xml.
        waitFor(() -> registry.getRowCount() == 3 && "named.xml".equals(AppConfig.getSavedFileName())
                && !AppContext.getInstance().isBusy());
        // Hiding the frame avoids its closing handler, which the first test shows ends in
        // System.exit.
        onScreen(() -> AppContext.getInstance().setVisible(false));
    }

    @Test
    public void anEmptyJumpTableInsertsAJumpOnTheInsertKeyAlone() throws Exception {
        AppContext frame = AppContext.getInstance();
        JTable table = ColumnTablePanel.getInstance().getTable();
        Registry registry = Registry.getInstance();
        onScreen(() -> {
            registry.getJumps().clear();
            registry.fireTableDataChanged();
            frame.setVisible(true);
        });
        // Tab, Right and Delete must leave the table empty, which is checked before each following
        // key. Only Insert, sent last, adds a row, and the count after the loop confirms it.
        for (int key : new int[] {KeyEvent.VK_TAB, KeyEvent.VK_RIGHT, KeyEvent.VK_DELETE, KeyEvent.VK_INSERT}) {
            assertEquals(0, table.getRowCount());
            onScreen(() -> table.dispatchEvent(new KeyEvent(table, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED)));
        }
        assertEquals(1, table.getRowCount());
        onScreen(() -> {
            frame.setVisible(false);
            registry.getJumps().clear();
            registry.fireTableDataChanged();
        });
    }

    @Test
    public void theTipOfATruncatedCellAtTheScreensLeftEdgeShowsOnTheScreen() throws Exception {
        AppContext frame = AppContext.getInstance();
        JTable table = ColumnTablePanel.getInstance().getTable();
        Registry registry = Registry.getInstance();
        // This is the view index of model column 1, used below for the width, the cell rectangle
        // and the mouse position.
        int date = table.convertColumnIndexToView(1);
        onScreen(() -> {
            registry.getJumps().clear();
            registry.add(LogbookTest.jump(1, 4000, 1000));
            // The 40-pixel width is meant to truncate the cell's text, which is what makes a tip
            // appear.
            table.getColumnModel().getColumn(date).setPreferredWidth(40);
            frame.setVisible(true);
        });
        // the frame moved left until the date cell begins 10 pixels off the screen
        Rectangle cell = table.getCellRect(0, date, false);
        Point place = frame.getLocation();
        // Example: with the frame at x 100, the table at screen x 108 and the cell at x 50 inside
        // the table, the new frame x is 100 - 108 - 50 - 10 = -68. That puts the cell's left edge
        // at screen x -10.
        onScreen(() -> frame.setLocation(frame.getX() - table.getLocationOnScreen().x - cell.x - 10, frame.getY()));
        waitFor(frame::isActive);
        // The pointer goes 5 pixels in from the cell's right end, at its vertical middle. With a
        // 40-pixel cell starting at -10, that point is at about screen x 25, on the screen.
        onScreen(() -> table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_MOVED, 0, 0,
                cell.x + cell.width - 5, cell.y + cell.height / 2, 0, false)));
        PopupContentView tip = null;
        // Every showing window is searched for the first PopupContentView, since the tip can sit
        // in a window of its own.
        for (Window window : Window.getWindows()) {
            tip = tip != null || !window.isShowing() ? tip : NotesEditorTest.find(window, PopupContentView.class, null);
        }
        // The tip is expected at the screen's left edge rather than at the cell's start, which is
        // off the screen.
        assertEquals(0, tip.getLocationOnScreen().x);
        onScreen(() -> {
            // Mouse exit hides the tip, then the frame returns to its earlier place and the
            // registry is emptied for the other tests.
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_EXITED, 0, 0, -1, -1, 0, false));
            frame.setVisible(false);
            frame.setLocation(place);
            registry.getJumps().clear();
            registry.fireTableDataChanged();
        });
    }
}

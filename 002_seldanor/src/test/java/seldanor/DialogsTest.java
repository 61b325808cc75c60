/*
 * Opens the program's dialogs and works them the way a user would: it finds their buttons, radio
 * buttons, tables and labels through a recursive component search and clicks or reads them on the
 * event thread. Modal windows are started with invokeLater, and the test thread polls until they
 * show. Tests cover the unit choice reaching the jump table, the remembered tip index, the about
 * box, storing or refusing a logbook location, a first start with both file choosers cancelled,
 * and effect labels. Preferences are cleared before each test.
 */
package seldanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DialogsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void clearPreferences() throws Exception {
        AppConfig.prefs().clear();
    }

    /**
     * A depth-first walk over getComponents in child order that checks each parent before its
     * descendants. The root itself is not checked, and matches inside a matching container are
     * collected too.
     */
    static <T extends Component> List<T> find(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : root.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(find((Container) child, type));
            }
        }
        return found;
    }

    /**
     * Returns the first button in search order whose text is exactly equal.
     */
    static AbstractButton button(Container root, String text) {
        for (AbstractButton button : find(root, AbstractButton.class)) {
            if (text.equals(button.getText())) {
                return button;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Runs a step that opens a modal window on the event thread and returns once that window shows. */
    static Window opening(Runnable step) throws Exception {
        List<Window> before = List.of(Window.getWindows());
        // invokeLater is used because a step that shows a modal window does not return until the
        // window closes, so invokeAndWait would hang. The window list taken before the step keeps
        // windows already open from counting; polling lasts up to 200 × 50 ms = 10 s.
        SwingUtilities.invokeLater(step);
        for (int i = 0; i < 200; i++) {
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && !before.contains(window)) {
                    return window;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no window opened");
    }

    @Test
    public void unitsChangedInPreferencesChangeTheTable() throws Exception {
        Registry.getInstance().getJumps().clear();
        // The jump's exit altitude of 4000 metres is expected to show in feet as 4000 / 0.3048 ≈
        // 13123.
        Registry.getInstance().add(LogbookTest.jump(1, 4000, 1000));
        JTable table = ColumnTablePanel.getInstance().getTable();
        ColumnTablePanel.getInstance().setupColumns();
        // EXIT is a model column; its place on screen may differ once setupColumns has ordered the
        // columns, so the view index is used for rendering.
        int exit = table.convertColumnIndexToView(Registry.getInstance().findColumn(Registry.EXIT));
        SwingUtilities.invokeAndWait(() -> {
            SettingsDialog5 preferences = new SettingsDialog5(AppContext.getInstance());
            List<JRadioButton> units = find(preferences.getContentPane(), JRadioButton.class);
            // The second unit button starts selected. Clicking the first turns metric off, and a
            // preferences dialog reopened afterwards shows "ft".
            assertTrue(units.get(1).isSelected());
            units.get(0).doClick();
            preferences.dispose();
        });
        assertFalse(AppConfig.isMetric());
        Component cell = table.prepareRenderer(table.getCellRenderer(0, exit), 0, exit);
        assertEquals(java.text.NumberFormat.getInstance().format(13123), ((JLabel) cell).getText());
        SwingUtilities.invokeAndWait(() -> {
            try {
                SettingsDialog5 preferences = new SettingsDialog5(AppContext.getInstance());
                assertEquals("ft", ((JLabel) StatisticsAndRigsTest.field(preferences, "valueLabel")).getText());
                preferences.dispose();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void theTipShownIsRememberedSoTheNextStartShowsTheNext() throws Exception {
        // Starting from index 2, one Next and then Close is expected to store 4, the tip after the
        // last one shown.
        AppConfig.setTipIndex(2);
        Window tips = opening(new TipOfTheDayRunner(AppContext.getInstance()));
        SwingUtilities.invokeAndWait(() -> button((JDialog) tips, "Next >").doClick());
        SwingUtilities.invokeAndWait(() -> button((JDialog) tips, "Close").doClick());
        assertEquals(4, AppConfig.getTipIndex());
    }

    @Test
    public void aboutOpensAndCloses() throws Exception {
        Window about = opening(() -> AppContext.getInstance().handleAction(
                new java.awt.event.ActionEvent(this, 0, ActionHost.ABOUT)));
        assertTrue(about instanceof AboutDialog);
        // Closing through a WINDOW_CLOSING event must dispose the box. The second box is closed
        // through the Escape key binding of its root pane.
        SwingUtilities.invokeAndWait(() -> about.dispatchEvent(new WindowEvent(about, WindowEvent.WINDOW_CLOSING)));
        assertFalse(about.isDisplayable());
        Window again = opening(() -> AppContext.getInstance().handleAction(
                new java.awt.event.ActionEvent(this, 0, ActionHost.ABOUT)));
        SwingUtilities.invokeAndWait(() -> ((JDialog) again).getRootPane().getActionForKeyStroke(
                javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0)).actionPerformed(null));
    }

    @Test
    public void logbookLocationIsStoredAndTheNextSaveGoesThere() throws Exception {
        File elsewhere = folder.newFolder("elsewhere");
        File backups = folder.newFolder("backups");
        AppConfig.setSavedDirectory(elsewhere + File.separator);
        AppConfig.setSavedFileName("mine.xml");
        AppConfig.setSavedFilePath(backups + File.separator);
        AppConfig.setSavedChecked(true);
        // The logbook file already exists in the stored folder, and a backup folder is set, so OK
        // is expected to close the dialog without opening a file chooser.
        assertTrue(new File(elsewhere, "mine.xml").createNewFile());
        Window location = opening(() -> new FilePathDialog(AppContext.getInstance()).setVisible(true));
        SwingUtilities.invokeAndWait(() -> button((JDialog) location, "OK").doClick());
        assertFalse(location.isShowing());
        Registry.getInstance().getJumps().clear();
        Registry.getInstance().add(LogbookTest.jump(5, 4000, 1000));
        // Saving writes the logbook into the stored folder and, with the backup option on, also a
        // copy into the backup folder.
        assertTrue(Registry.getInstance().save());
        assertTrue(new File(elsewhere, "mine.xml").length() > 0);
        assertTrue(new File(backups, "mine.xml").exists());
    }

    @Test
    public void locationDialogRefusesTheFilesOwnFolderAndCancelStoresNothing() throws Exception {
        AppConfig.setSavedDirectory(folder.getRoot() + File.separator);
        AppConfig.setSavedFilePath(folder.getRoot() + File.separator);
        assertTrue(folder.newFile("jumplog.xml").exists());
        Window location = opening(() -> new FilePathDialog(AppContext.getInstance()).setVisible(true));
        // With the backup folder the same as the logbook's own folder, OK must bring up an error
        // box, leave the location dialog open and store no file name.
        Window error = opening(() -> button((JDialog) location, "OK").doClick());
        assertEquals(1, find((Container) error, JOptionPane.class).size());
        SwingUtilities.invokeAndWait(error::dispose);
        SwingUtilities.invokeAndWait(() -> assertTrue(location.isShowing()));
        assertEquals(null, AppConfig.prefs().get("savedFileName", null));
        SwingUtilities.invokeAndWait(() -> button((JDialog) location, "Cancel").doClick());

        // Second case, from fresh preferences: Cancel alone hides the dialog and stores no file
        // name.
        AppConfig.prefs().clear();
        AppConfig.setSavedDirectory(folder.getRoot() + File.separator);
        AppConfig.setSavedFilePath(folder.getRoot() + File.separator);
        Window cancelled = opening(() -> new FilePathDialog(AppContext.getInstance()).setVisible(true));
        SwingUtilities.invokeAndWait(() -> button((JDialog) cancelled, "Cancel").doClick());
        assertFalse(cancelled.isShowing());
        assertEquals(null, AppConfig.prefs().get("savedFileName", null));
    }

    @Test
    public void firstStartKeepsTheLogbookAndNoBackupWhenBothChoosersAreCancelled() throws Exception {
        AppConfig.setSavedDirectory(folder.getRoot() + File.separator);
        SwingUtilities.invokeLater(() -> new FilePathDialog(AppContext.getInstance()).setVisible(true));
        for (int i = 0; i < 2; i++) { // no logbook file yet, then no backup folder: each asks
            // Each chooser is awaited and cancelled in turn, first the one for the logbook file,
            // then the one for the backup folder.
            JFileChooser chooser = find(DeviceDownloadTest.await(JFileChooser.class), JFileChooser.class).get(0);
            SwingUtilities.invokeAndWait(chooser::cancelSelection);
        }
        JDialog location = DeviceDownloadTest.await(FilePathDialog.class);
        SwingUtilities.invokeAndWait(() -> button(location, "OK").doClick());
        assertFalse(location.isShowing());
        // With both cancelled, the logbook path falls back to jumplog.xml in the stored folder,
        // and the backup path is left empty.
        assertEquals(new File(folder.getRoot(), "jumplog.xml").getPath(), Registry.getLogbookPath());
        assertEquals("", AppConfig.getSavedFilePath());
    }

    @Test
    public void effectLabelsAreOnWhenTheirOptionIs() throws Exception {
        PlayerProfile.getInstance().resetEquipments();
        // Equipment is reset first, so only this option decides whether both effect labels start
        // enabled.
        PlayerProfile.getInstance().setXBRAE(true);
        SwingUtilities.invokeAndWait(() -> {
            try {
                SettingsDialog5 preferences = new SettingsDialog5(AppContext.getInstance());
                assertEquals(List.of(true, true), List.of(
                        ((JLabel) StatisticsAndRigsTest.field(preferences, "enableLabel")).isEnabled(),
                        ((JLabel) StatisticsAndRigsTest.field(preferences, "enableSpinnerLabel")).isEnabled()));
                preferences.dispose();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}

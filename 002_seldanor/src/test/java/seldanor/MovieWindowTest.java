/*
 * Tests the movie window opened by the main frame's toggle. Each jump's video loads from the base
 * path at the jump's stored offset, and changes to the offset spinner are written back to the
 * jump. The mouse wheel moves the selection to the next jump, and a movie file dropped on the tool
 * bar replaces the jump's video. Each test starts from two jumps whose videos are small QuickTime
 * headers written by movie, with the first row selected, and ends by shutting down any movie
 * window still open. Movie times are in the file's time-scale units, so an offset in seconds is
 * multiplied by the scale.
 */
package seldanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.MouseWheelEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.TransferHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MovieWindowTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The registry is the same instance the main window uses, so the jumps added here are the rows
     * of its table.
     */
    Registry registry = Registry.getInstance();
    AppContext frame;
    JTable table;

    /** A QuickTime file with just its header: the time scale and the duration in it. */
    static File movie(File dir, String name, int scale, int duration) throws IOException {
        // The file is an ftyp atom of 20 bytes, then a moov atom whose only child is a 108-byte
        // mvhd. The mvhd holds 8 bytes of size and type, then version and flags, creation and
        // modification times, scale and duration, then 80 zero bytes: 8 + 5 × 4 + 80 = 108. No
        // media data follows, so the file gives only a duration.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(20);
        out.writeBytes("ftypqt  ");
        out.writeInt(0);
        out.writeBytes("qt  ");
        // The moov size counts its own 8-byte header plus the mvhd child.
        out.writeInt(8 + 108);
        out.writeBytes("moov");
        out.writeInt(108);
        out.writeBytes("mvhd");
        out.writeInt(0);
        out.writeInt(0);
        out.writeInt(0);
        out.writeInt(scale);
        out.writeInt(duration);
        out.write(new byte[80]);
        File file = new File(dir, name);
        Files.write(file.toPath(), bytes.toByteArray());
        return file;
    }

    @Before
    public void twoJumpsWithVideos() throws Exception {
        AppConfig.prefs().clear();
        // The saved directory, file name and base path all point into the test's folder, so video
        // names given without a directory resolve to the files written there.
        AppConfig.setSavedDirectory(folder.getRoot() + File.separator);
        AppConfig.setSavedFileName("logbook.xml");
        AppConfig.setBasePath(folder.getRoot() + File.separator);
        // first.mov lasts 36000 / 600 = 60 s and second.mp4 lasts 30000 / 1000 = 30 s; the .mp4
        // name carries the same QuickTime header bytes.
        movie(folder.getRoot(), "first.mov", 600, 600 * 60);
        movie(folder.getRoot(), "second.mp4", 1000, 1000 * 30);
        registry.getJumps().clear();
        Entry first = LogbookTest.jump(1, 4000, 1000);
        first.video = new NamedOffset("first.mov", 12.5);
        registry.add(first);
        Entry second = LogbookTest.jump(2, 4000, 1000);
        second.video = new NamedOffset("second.mp4", 3.0);
        registry.add(second);
        frame = AppContext.getInstance();
        table = ColumnTablePanel.getInstance().getTable();
        // Columns are set up again for the new rows, and row 0 is selected so the movie window
        // opens on jump 1.
        MainWindowTest.onScreen(() -> {
            ColumnTablePanel.getInstance().setupColumns();
            table.setRowSelectionInterval(0, 0);
        });
        MainWindowTest.onScreen(() -> { });
    }

    @After
    public void closeMovie() throws Exception {
        // A movie window left open by a test is shut down here so it does not carry into the next
        // one. The first test closes its own window, which clears movieFrame.
        MainWindowTest.onScreen(() -> {
            if (frame.movieFrame != null) {
                frame.movieFrame.shutdown();
            }
        });
    }

    private Entry selected() {
        return JumpTableSelection.selectedEntries[0];
    }

    @Test
    public void theSelectedJumpsVideoPlaysAtItsOffsetAndAChangedOffsetIsStored() throws Exception {
        assertEquals(1, selected().getNumber());
        assertTrue(ActionHost.extendedAction.isEnabled());
        MainWindowTest.onScreen(frame.movieToggle::doClick);
        MovieFrame movie = frame.movieFrame;
        assertNotNull(movie);
        assertTrue(frame.movieToggle.isSelected());
        MainWindowTest.waitFor(() -> movie.movie != null);
        // An offset of 12.5 s at scale 600 gives 12.5 × 600 = 7500 units.
        assertEquals(7500, movie.movie.getTime());
        assertEquals(12.5, movie.spinnerModel.getNumber().doubleValue(), 1e-9);
        assertEquals(new File(folder.getRoot(), "first.mov").getPath(), movie.inputField.getText());
        // The value field updates after loading, so it is polled; String.format produces the same
        // locale decimal separator as the field.
        MainWindowTest.waitFor(() -> String.format("%.1f", 12.5).equals(movie.valueField.getText()));

        // 20.0 × 600 = 12000 units. The new offset is also written to the selected jump, which
        // marks the registry modified.
        MainWindowTest.onScreen(() -> movie.spinnerModel.setValue(20.0));
        assertEquals(12000, movie.movie.getTime());
        assertEquals(20.0, selected().getVideo().getOffset(), 1e-9);
        assertTrue(registry.isModified());

        // The button comes from a field read by name; clicking it must leave the playback task
        // stopped.
        JButton clear = (JButton) StatisticsAndRigsTest.field(movie, "downButton");
        MainWindowTest.onScreen(() -> {
            clear.doClick();
            assertFalse(movie.playbackTask.isRunning());
        });

        // Closing the window disposes it, deselects the toggle and clears the frame's reference,
        // so the after method finds null.
        MainWindowTest.onScreen(() -> movie.dispatchEvent(new WindowEvent(movie, WindowEvent.WINDOW_CLOSING)));
        assertFalse(movie.isDisplayable());
        assertFalse(frame.movieToggle.isSelected());
        assertNull(frame.movieFrame);
    }

    @Test
    public void theWheelSelectsTheNextJumpAndItsVideoIsLoadedWithoutChangingIt() throws Exception {
        MainWindowTest.onScreen(frame.movieToggle::doClick);
        MovieFrame movie = frame.movieFrame;
        MainWindowTest.waitFor(() -> movie.movie != null);
        // One unit of wheel rotation (the last argument) over the icon panel moves the selection
        // from jump 1 to jump 2.
        MainWindowTest.onScreen(() -> movie.iconPanel.dispatchEvent(new MouseWheelEvent(movie.iconPanel,
                MouseWheelEvent.MOUSE_WHEEL, System.currentTimeMillis(), 0, 5, 5, 0, false,
                MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, 1)));
        MainWindowTest.onScreen(() -> { });
        assertEquals(2, selected().getNumber());
        // The next video loads asynchronously, so the wait requires both a loaded movie and the
        // second file's path.
        MainWindowTest.waitFor(() -> movie.movie != null && new File(folder.getRoot(), "second.mp4").getPath()
                .equals(movie.inputField.getText()));
        // An offset of 3.0 s at scale 1000 is 3000 units, and switching jumps changes neither
        // jump's stored offset.
        assertEquals(3000, movie.movie.getTime());
        assertEquals(3.0, selected().getVideo().getOffset(), 1e-9);
        assertEquals(12.5, registry.getEntry(0).getVideo().getOffset(), 1e-9);
    }

    @Test
    public void aFileDroppedOnTheToolBarBecomesTheJumpsVideoFromItsStart() throws Exception {
        // The dropped movie lies in its own subfolder outside the base path and lasts 6000 / 600 =
        // 10 s.
        File dropped = movie(folder.newFolder(), "dropped.mov", 600, 6000);
        // The array lets the same Transferable hand out a different file for the second drop.
        File[] drop = {folder.newFile("notes.txt")};
        MainWindowTest.onScreen(frame.movieToggle::doClick);
        MovieFrame movie = frame.movieFrame;
        MainWindowTest.waitFor(() -> movie.movie != null);
        JToolBar toolBar = NotesEditorTest.find(movie.getContentPane(), JToolBar.class, null);
        Transferable files = new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[] {DataFlavor.javaFileListFlavor};
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return DataFlavor.javaFileListFlavor.equals(flavor);
            }

            public Object getTransferData(DataFlavor flavor) {
                return List.of(drop[0]);
            }
        };
        boolean[] imported = new boolean[1];
        // Clearing the flag first lets the check below show that the refused drop did not set it.
        registry.setModified(false);
        // The text file is refused: importData returns false while a window opens, and the test
        // disposes that window. The jump keeps first.mov at 12.5 s.
        Window refused = DialogsTest.opening(() -> imported[0] = toolBar.getTransferHandler()
                .importData(new TransferHandler.TransferSupport(toolBar, files)));
        MainWindowTest.onScreen(refused::dispose);
        assertFalse(imported[0]);
        assertEquals("first.mov", selected().getVideo().getName());
        assertEquals(12.5, selected().getVideo().getOffset(), 1e-9);
        assertFalse(registry.isModified());

        // The movie file is accepted: the jump takes the file's name with offset 0, and the movie
        // starts at time 0.
        drop[0] = dropped;
        MainWindowTest.onScreen(() -> imported[0] = toolBar.getTransferHandler()
                .importData(new TransferHandler.TransferSupport(toolBar, files)));
        assertTrue(imported[0]);
        MainWindowTest.waitFor(() -> dropped.getPath().equals(movie.inputField.getText()));
        assertEquals("dropped.mov", selected().getVideo().getName());
        assertEquals(0.0, selected().getVideo().getOffset(), 1e-9);
        assertEquals(0, movie.movie.getTime());
    }
}

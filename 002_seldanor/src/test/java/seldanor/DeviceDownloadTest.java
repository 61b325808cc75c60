/*
 * Drives the main frame's DownloadWorker against an AltimeterDevice served on a socket file. The
 * socket lives in a temporary folder named by the serialio.ports property. While the worker runs,
 * the test thread answers the port dialog, the confirmation box and the name-mapping dialog. Tests
 * cover turning records into jumps, skipping records already downloaded, cancelling, and failure
 * from a device that stops answering or sends a cut record. Preferences and the registry's jumps
 * are cleared before each test, and the device is closed after it.
 */
package seldanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import altimeter.AltimeterDevice;

/**
 * The main frame's download from the altimeter: the real download task and serial link, through the Serialio and
 * altimeter stand-ins on a socket in a temporary port folder.
 */
public class DeviceDownloadTest {

    /**
     * By the first test's expectations, each numbered record gives jump number, date and time,
     * exit and opening altitude, freefall and canopy time and a name; its seventh number is not
     * checked. Records 101 and 102 share EMPURIA, so the name dialog lists two names.
     */
    static final String JUMPS = String.join("\n",
            "# a test altimeter",
            "device Test altimeter 2",
            "code 4711",
            "born 2019-03-01 09:30",
            "101 2024-06-01 10:15 4000 1100 58 230 190 EMPURIA",
            "102 2024-06-01 14:40 3900 1000 130 301 270 EMPURIA",
            "103 2031-12-31 23:59 1200 1150 0 511 0 COLD BAY");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AltimeterDevice device;
    private Path socket;

    @Before
    public void clear() throws Exception {
        AppConfig.prefs().clear();
        Registry.getInstance().getJumps().clear();
        File ports = folder.newFolder("ports");
        // Set before any port dialog opens, so the dialog's port list can offer the socket path
        // that choosePort looks for.
        System.setProperty("serialio.ports", ports.getPath());
        socket = new File(ports, "altimeter").toPath();
    }

    @After
    public void stopDevice() throws Exception {
        if (device != null) {
            device.close();
        }
    }

    private void start(AltimeterDevice altimeter) throws Exception {
        device = altimeter;
        Thread thread = new Thread(() -> {
            try {
                // serve blocks, so it runs on a daemon thread that cannot keep the JVM alive after
                // the tests.
                device.serve(socket);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        thread.setDaemon(true);
        thread.start();
        // Waits up to 100 × 20 ms = 2 s for the device to create its socket file; the test
        // continues either way.
        for (int i = 0; i < 100 && !Files.exists(socket); i++) {
            Thread.sleep(20);
        }
    }

    static List<String> lines() {
        return List.of(JUMPS.split("\n"));
    }

    static void click(Container root, String text) throws Exception {
        for (AbstractButton button : DialogsTest.find(root, AbstractButton.class)) {
            if (text.equals(button.getText())) {
                SwingUtilities.invokeAndWait(button::doClick);
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Waits for a showing dialog of the type (JOptionPane: a message or confirm box). */
    static JDialog await(Class<?> type) throws Exception {
        // Polls up to 400 × 50 ms = 20 s. A dialog matches if it is of the type itself or contains
        // a component of it, as a JOptionPane sits inside a plain JDialog.
        for (int i = 0; i < 400; i++) {
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && window instanceof JDialog && (type.isInstance(window)
                        || !DialogsTest.find((JDialog) window, type.asSubclass(Component.class)).isEmpty())) {
                    return (JDialog) window;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getSimpleName() + " opened");
    }

    /** Picks the stand-in's port in the port dialog and confirms the download. */
    void choosePort() throws Exception {
        JDialog ports = await(PortConfigDialog.class);
        for (JComboBox<?> combo : DialogsTest.find(ports, JComboBox.class)) {
            for (int i = 0; i < combo.getItemCount(); i++) {
                if (socket.toString().equals(combo.getItemAt(i))) {
                    // Selects the socket only when it is offered; otherwise the combo keeps its
                    // default choice.
                    SwingUtilities.invokeAndWait(() -> combo.setSelectedItem(socket.toString()));
                }
            }
        }
        click(ports, "OK");
        JOptionPane confirm = DialogsTest.find(await(JOptionPane.class), JOptionPane.class).get(0);
        new java.awt.Robot().waitForIdle(); // a box resets its value once mapped: answer it when on screen
        // Setting the option pane's value answers the confirmation box that follows OK in the port
        // dialog.
        SwingUtilities.invokeAndWait(() -> confirm.setValue(JOptionPane.OK_OPTION));
    }

    /** Starts the main frame's download; the latch opens once the worker has finished on the event thread. */
    static CountDownLatch download(DownloadWorker worker) {
        CountDownLatch finished = new CountDownLatch(1);
        // SwingWorker fires its state changes on the event thread, so the latch opens only after
        // done() has run there.
        worker.addPropertyChangeListener(e -> {
            if (e.getNewValue() == SwingWorker.StateValue.DONE) {
                finished.countDown();
            }
        });
        worker.execute();
        return finished;
    }

    static Date date(String text) {
        // Read in the system default zone, the zone the expected start times are compared in.
        return Date.from(LocalDateTime.parse(text).atZone(ZoneId.systemDefault()).toInstant());
    }

    @Test
    public void downloadedRecordsBecomeJumpsWithTheMappedNames() throws Exception {
        start(new AltimeterDevice(lines()));
        Entry logged = new Entry();
        // A jump already logged as 100 puts the three downloaded jumps at list indexes 1 to 3.
        logged.number = 100;
        Registry.getInstance().add(logged);
        DownloadWorker worker = new DownloadWorker(AppContext.getInstance());
        CountDownLatch finished = download(worker);
        choosePort();

        JDialog names = await(SettingsDialog.class);
        JTable table = DialogsTest.find(names, JTable.class).get(0);
        assertEquals(2, table.getRowCount());
        assertEquals("EMPURIA", table.getModel().getValueAt(0, 0));
        assertEquals("COLD BAY", table.getModel().getValueAt(1, 0));
        SwingUtilities.invokeAndWait(() -> {
            // Column 1 holds the new name and column 3 the points, per the expected rows. Only
            // EMPURIA's row is changed, so both its records get "Empuria 4-way" and 12, while COLD
            // BAY keeps its name and 0.
            table.getModel().setValueAt("Empuria 4-way", 0, 1);
            table.getModel().setValueAt(12, 0, 3);
        });
        click(names, "OK");
        assertTrue(finished.await(20, TimeUnit.SECONDS));

        List<Entry> jumps = Registry.getInstance().getJumps();
        // One logged jump plus three downloaded ones, including record 103 dated 2031.
        assertEquals(4, jumps.size());
        Object[][] expected = {
            {101, "2024-06-01T10:15", 4000, 1100, 58, 230, "Empuria 4-way", 12},
            {102, "2024-06-01T14:40", 3900, 1000, 130, 301, "Empuria 4-way", 12},
            {103, "2031-12-31T23:59", 1200, 1150, 0, 511, "COLD BAY", 0}};
        for (int i = 0; i < expected.length; i++) {
            Entry jump = jumps.get(i + 1);
            assertEquals(expected[i][0], jump.number);
            assertEquals(date((String) expected[i][1]), jump.startTime);
            assertEquals(expected[i][2], jump.exitAltitude);
            assertEquals(expected[i][3], jump.openingAltitude);
            assertEquals(expected[i][4], jump.freefallTime);
            assertEquals(expected[i][5], jump.canopyTime);
            assertEquals(expected[i][6], jump.team);
            assertEquals(expected[i][7], jump.points);
        }
        // the mapping is remembered for the device's names
        assertEquals("Empuria 4-way", AppConfig.getLabel("", "EMPURIA", null));
    }

    @Test
    public void aSecondDownloadAddsNothingNew() throws Exception {
        start(new AltimeterDevice(lines()));
        CountDownLatch first = download(new DownloadWorker(AppContext.getInstance()));
        choosePort();
        click(await(SettingsDialog.class), "OK");
        assertTrue(first.await(20, TimeUnit.SECONDS));
        // The first download adds all three records.
        assertEquals(3, Registry.getInstance().getRowCount());

        CountDownLatch second = download(new DownloadWorker(AppContext.getInstance()));
        choosePort();
        // No name dialog is awaited here, and the count staying at 3 shows the same records are
        // not added again.
        assertTrue(second.await(20, TimeUnit.SECONDS));
        assertEquals(3, Registry.getInstance().getRowCount());
    }

    @Test
    public void cancellingThePortDialogEndsTheDownload() throws Exception {
        start(new AltimeterDevice(lines()));
        DownloadWorker worker = new DownloadWorker(AppContext.getInstance());
        CountDownLatch finished = download(worker);
        click(await(PortConfigDialog.class), "Cancel");
        // Cancel in the port dialog must still bring the worker to DONE, with nothing added.
        assertTrue(finished.await(20, TimeUnit.SECONDS));
        assertTrue(worker.progressModel.isActive());
        assertEquals(0, Registry.getInstance().getRowCount());
    }

    /** Runs a download from the chosen port that must fail; returns why it failed. */
    Throwable failedDownload() throws Exception {
        DownloadWorker worker = new DownloadWorker(AppContext.getInstance());
        CountDownLatch finished = download(worker);
        choosePort();
        assertTrue(finished.await(20, TimeUnit.SECONDS));
        try {
            // get() rethrows the worker's failure wrapped in an ExecutionException. A normal
            // return means the download finished, which these callers treat as an error.
            worker.get();
        } catch (ExecutionException e) {
            return e.getCause();
        }
        throw new AssertionError("the download went on");
    }

    @Test
    public void aDeviceThatStopsAnsweringEndsTheDownloadWithItsError() throws Exception {
        start(new AltimeterDevice(lines()) {
            @Override
            protected String reply(String command) {
                // The device fails on every NEXT request. The download is expected to end with an
                // error, shown in the frame's title label too, ending "the line is closed", and to
                // add nothing.
                if (command.equals(AltimeterDevice.NEXT)) {
                    throw new IllegalStateException("flat battery");
                }
                return super.reply(command);
            }
        });
        Throwable error = failedDownload();
        assertTrue(error.toString(), error.getMessage().endsWith("the line is closed"));
        assertEquals(0, Registry.getInstance().getRowCount());
        assertTrue(AppContext.getInstance().titleLabel.getText().endsWith("the line is closed"));
    }

    @Test
    public void aMalformedRecordEndsTheDownloadWithNothingAdded() throws Exception {
        start(new AltimeterDevice(lines()) {
            @Override
            protected String reply(String command) {
                String reply = super.reply(command);
                // Any reply to NEXT longer than 30 characters is cut to 30. Parsing is expected to
                // end the download with a StringIndexOutOfBoundsException and leave the registry
                // empty.
                return command.equals(AltimeterDevice.NEXT) && reply.length() > 30 ? reply.substring(0, 30) : reply;
            }
        });
        Throwable error = failedDownload();
        assertTrue(error.toString(), error instanceof StringIndexOutOfBoundsException);
        assertEquals(0, Registry.getInstance().getRowCount());
    }
}

/*
 * Runs the licence checks against a local instance of the web services. It is started on a free
 * port with a terrain grid file and an uploads folder, and its address is stored as serviceUrl.
 * Each test starts from cleared preferences with the frame and registry marked licensed, then
 * enters or stores licences signed with a freshly made key, which the program must refuse. The
 * checks cover the stored licence, the seldanor.licensed system property, Settings2 and the "
 * (unlicensed)" suffix of the frame title. Anything that opens a modal window is queued with
 * invokeLater, and windows and conditions are awaited by polling every 50 ms.
 */
package seldanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Desktop;
import java.awt.Window;
import java.beans.PropertyChangeListener;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import webservices.WebServices;

public class LicenceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    WebServices services;
    AppContext frame;

    /**
     * Stored before a forged licence is entered, and it must be the stored value again afterwards.
     */
    static final String OLD_LICENCE = "owner=Old Owner\nserial=JL-0000\nsignature=AAAA\n";

    @Before
    public void startServices() throws Exception {
        AppConfig.prefs().clear();
        // The grid file takes its text from TerrainServiceTest and uploads go to a fresh folder.
        // Port 0 lets the services pick a free port, which is read back with getPort.
        Path grid = folder.newFile("grid.txt").toPath();
        Files.writeString(grid, TerrainServiceTest.GRID);
        services = WebServices.start(0, grid, folder.newFolder("uploads").toPath());
        AppConfig.prefs().put("serviceUrl", "http://localhost:" + services.getPort());
        // Frame and registry are changed on the event thread and both set licensed, so an
        // unlicensed state at the end of a test comes from that test's own steps.
        SwingUtilities.invokeAndWait(() -> {
            frame = AppContext.getInstance();
            frame.setLicensed(true);
            Registry.getInstance().setLicensed(true);
            frame.refresh();
        });
    }

    @After
    public void stopServices() throws Exception {
        // The pause and the empty event-thread task let work still running from the test finish
        // before the services stop.
        Thread.sleep(300);
        SwingUtilities.invokeAndWait(() -> { });
        services.stop();
    }

    /** A licence text signed with a key of its own, not the program's: what a forger can make. */
    static String forgedLicence(String date, String expiry) throws Exception {
        // Key and value lines, one per line, followed by a signature line computed over exactly
        // these bytes.
        String signed = "owner=Jane Doe\nserial=JL-0001\ndate=" + date + "\nexpiry=" + expiry + "\n";
        // Each call makes a new 1024-bit RSA key pair, so the signature is made with a key other
        // than the program's.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(generator.generateKeyPair().getPrivate());
        signature.update(signed.getBytes());
        return signed + "signature=" + Base64.getEncoder().encodeToString(signature.sign()) + "\n";
    }

    /**
     * Searches depth first. A child is tested before its own children, the first match in
     * component order wins, and the result is null if nothing matches.
     */
    static <T extends Component> T find(Container container, Class<T> type) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T extends Window> T waitForWindow(Class<T> type) throws Exception {
        // Polls up to 200 times, 50 ms apart, about 10 s in all, and returns null if no showing
        // window of the type appears.
        for (int i = 0; i < 200; i++) {
            for (Window window : Window.getWindows()) {
                if (type.isInstance(window) && window.isShowing()) {
                    return type.cast(window);
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** Closes the message box that shows now (it is modal: the code that opened it goes on). */
    static boolean closeMessageBox() throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window window : Window.getWindows()) {
                // A message box is recognised as a showing JDialog whose content pane holds a
                // JOptionPane.
                if (window instanceof JDialog && window.isShowing()
                        && find(((JDialog) window).getContentPane(), JOptionPane.class) != null) {
                    // The dispose is queued on the event thread, where Swing windows are changed.
                    SwingUtilities.invokeLater(window::dispose);
                    return true;
                }
            }
            Thread.sleep(50);
        }
        return false;
    }

    /**
     * Makes up to 200 checks 50 ms apart and returns quietly on timeout, so callers assert the
     * condition again afterwards.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
        }
    }

    String title() throws Exception {
        // A one-element array carries the title out of the event-thread lambda, which cannot
        // assign a local variable.
        String[] title = new String[1];
        SwingUtilities.invokeAndWait(() -> title[0] = frame.getTitle());
        return title[0];
    }

    /** Pastes the licence text (base64, as it is handed out) into the licence dialog and presses OK. */
    void enterLicence(String text) throws Exception {
        ConfigDialog[] dialog = new ConfigDialog[1];
        SwingUtilities.invokeAndWait(() -> {
            dialog[0] = new ConfigDialog(frame);
            // The licence text is pasted as base64 of its UTF-8 bytes.
            find(dialog[0].getContentPane(), JTextArea.class)
                    .setText(Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)));
        });
        // OK is clicked later on the event thread because the click leads to a modal message box
        // that would block invokeAndWait.
        SwingUtilities.invokeLater(() -> dialog[0].getRootPane().getDefaultButton().doClick());
        // Every licence given to this helper is expected to be rejected, so a message box must
        // appear and is closed here. After that the dialog must be disposed.
        assertTrue("the licence is shown as not valid", closeMessageBox());
        waitFor(() -> !dialog[0].isDisplayable());
        assertFalse(dialog[0].isDisplayable());
    }

    @Test
    public void aForgedLicenceKeyIsRefusedAndTheOldOneComesBack() throws Exception {
        AppConfig.prefs().put("licence", OLD_LICENCE);
        enterLicence(forgedLicence("2024-01-01", "2099-12-31"));
        // The refused licence must not replace the one stored before it.
        assertEquals(OLD_LICENCE, AppConfig.prefs().get("licence", null));
        assertEquals("false", System.getProperty("seldanor.licensed"));
        assertFalse(Settings2.getInstance().isValid());
        // The title may change some time after the refusal, so it is awaited before being
        // asserted.
        waitFor(() -> title().endsWith(" (unlicensed)"));
        assertTrue(title(), title().endsWith(" (unlicensed)"));
    }

    @Test
    public void aLicenceWithABadDateIsRefused() throws Exception {
        // First comes a licence whose validity span lies in the past, then one whose dates do not
        // parse. With no earlier licence, nothing is stored and daysRemaining gives -1.
        enterLicence(forgedLicence("2001-01-01", "2002-01-01"));
        assertNullLicence();
        enterLicence(forgedLicence("someday", "never"));
        assertNullLicence();
        waitFor(() -> title().endsWith(" (unlicensed)"));
        assertTrue(title(), title().endsWith(" (unlicensed)"));
        // Being unlicensed also means the registry can no longer be edited.
        assertFalse(Registry.getInstance().isEditable());
    }

    void assertNullLicence() {
        assertEquals(null, AppConfig.prefs().get("licence", null));
        assertFalse(Settings2.getInstance().isValid());
        assertEquals(-1, Settings2.getInstance().daysRemaining());
    }

    @Test
    public void aLicenceTextThatIsNotKeyValueLinesIsNoLicence() throws Exception {
        AppConfig.prefs().put("licence", "just some text");
        // reload reads the stored text again, and with no key=value lines the parsed licence is
        // null.
        assertEquals(null, Settings2.getInstance().reload().license);
        assertFalse(Settings2.getInstance().isValid());
    }

    @Test
    public void aTitleChangeRechecksTheLicenceAndMarksTheProgramUnlicensed() throws Exception {
        AppConfig.prefs().put("licence", forgedLicence("2024-01-01", "2099-12-31"));
        Settings2.getInstance().reload();
        // Called on the event thread with a null event. The title is read at once without waiting,
        // so the check is expected to finish within this call.
        SwingUtilities.invokeAndWait(() -> AppContext.onWindowIconified(frame, null));
        assertEquals(AppContext.defaultTitle + " (unlicensed)", title());
        assertFalse(Registry.getInstance().isEditable());
    }

    @Test
    public void aRefusedUpdateCheckMarksTheProgramUnlicensed() throws Exception {
        AppConfig.prefs().put("licence", forgedLicence("2024-01-01", "2099-12-31"));
        Settings2.getInstance().reload();
        // the frame's own title check would refuse the forged licence first: without it, the refusal is the server's
        PropertyChangeListener[] verifiers = frame.getPropertyChangeListeners("title");
        SwingUtilities.invokeAndWait(() -> {
            for (PropertyChangeListener verifier : verifiers) {
                frame.removePropertyChangeListener("title", verifier);
            }
            frame.setLicensed(true);
            frame.refresh();
        });
        // With the listeners removed, the title has no suffix before the update check.
        assertEquals(AppContext.defaultTitle, title());
        try {
            // Runs from the test thread, and the result arrives later, so the title is polled.
            ConfigDialog.checkForUpdates();
            waitFor(() -> title().endsWith(" (unlicensed)"));
            assertEquals(AppContext.defaultTitle + " (unlicensed)", title());
            assertFalse(Registry.getInstance().isEditable());
        } finally {
            // The removed listeners are put back even on failure, because the frame is shared with
            // later tests.
            SwingUtilities.invokeAndWait(() -> {
                for (PropertyChangeListener verifier : verifiers) {
                    frame.addPropertyChangeListener("title", verifier);
                }
            });
        }
    }

    @Test
    public void theLicenceAgreementIsAskedForUntilAccepted() throws Exception {
        // showUntilAccepted blocks while its modal dialog shows, so it is queued and the dialog is
        // awaited.
        SwingUtilities.invokeLater(() -> LicenseDialog.showUntilAccepted(frame));
        LicenseDialog dialog = waitForWindow(LicenseDialog.class);
        assertNotNull(dialog);
        SwingUtilities.invokeAndWait(() -> {
            AbstractButton okButton = dialog.getRootPane().getDefaultButton();
            // OK stays disabled until the agreement checkbox is ticked.
            assertFalse(okButton.isEnabled());
            find(dialog.getContentPane(), JCheckBox.class).doClick();
            okButton.doClick();
        });
        waitFor(() -> !dialog.isDisplayable());
        assertTrue(AppConfig.isAccepted());
        boolean[] returned = new boolean[1];
        // Once the agreement is accepted, a second call must return at once without a dialog;
        // otherwise this invokeAndWait would block.
        SwingUtilities.invokeAndWait(() -> {
            LicenseDialog.showUntilAccepted(frame);
            returned[0] = true;
        });
        assertTrue(returned[0]);
    }

    @Test
    public void decliningTheLicenceAgreementEndsTheProgram() throws Exception {
        // trapExits records exit statuses and makes the exit throw a SecurityException, which the
        // queued task catches. The finally removes the security manager again.
        List<Integer> exits = MainWindowTest.trapExits();
        try {
            SwingUtilities.invokeLater(() -> {
                try {
                    LicenseDialog.showUntilAccepted(frame);
                } catch (SecurityException trappedExit) {
                    // the exit, trapped
                }
            });
            LicenseDialog dialog = waitForWindow(LicenseDialog.class);
            assertNotNull(dialog);
            SwingUtilities.invokeAndWait(() -> {
                // The decline button is the button next to OK that is neither OK nor the checkbox.
                for (Component button : dialog.getRootPane().getDefaultButton().getParent().getComponents()) {
                    if (button instanceof AbstractButton && button != dialog.getRootPane().getDefaultButton()
                            && !(button instanceof JCheckBox)) {
                        ((AbstractButton) button).doClick();
                    }
                }
            });
            waitFor(() -> !exits.isEmpty());
            // Declining exits once, with status 0, and leaves the agreement unaccepted.
            assertEquals(List.of(0), exits);
            assertFalse(AppConfig.isAccepted());
        } finally {
            System.setSecurityManager(null);
        }
    }

    @Test
    public void aLinkInTheAgreementThatNoBrowserOpensShowsAnErrorBox() throws Exception {
        // Runs only where the desktop cannot browse, so activating the link fails instead of
        // opening a browser.
        Assume.assumeFalse(Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE));
        LicenseDialog[] dialog = new LicenseDialog[1];
        SwingUtilities.invokeAndWait(() -> dialog[0] = new LicenseDialog(frame));
        JEditorPane editor = find(dialog[0].getContentPane(), JEditorPane.class);
        assertEquals("text/html", editor.getContentType());
        URL link = new URL(AppConfig.getServiceUrl() + "/eula");
        // An ACTIVATED hyperlink event fired on the event thread stands for a click on the
        // agreement's link, and an error box must follow.
        SwingUtilities.invokeLater(() -> editor.fireHyperlinkUpdate(
                new HyperlinkEvent(editor, HyperlinkEvent.EventType.ACTIVATED, link)));
        assertTrue(closeMessageBox());
        SwingUtilities.invokeAndWait(dialog[0]::dispose);
    }
}

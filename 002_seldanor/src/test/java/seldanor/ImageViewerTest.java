/*
 * Drives the image viewer through the main frame's IMAGE action, its file chooser with an image
 * preview, and its close button. It checks the image shown, the preferences saved and the frame's
 * state after the window closes. Preferences and the viewer's shared state are cleared first
 * because both outlive a test. The click that opens the modal chooser is queued with invokeLater
 * and the chooser is awaited by polling; most other steps run through MainWindowTest.onScreen.
 */
package seldanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageViewerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void clearPreferences() throws Exception {
        AppConfig.prefs().clear();
        ImageViewerState.getInstance().clear();
    }

    /**
     * Returns the first showing window of the given type among all windows, or null.
     */
    static <T extends Window> T showing(Class<T> type) {
        for (Window window : Window.getWindows()) {
            if (type.isInstance(window) && window.isShowing()) {
                return type.cast(window);
            }
        }
        return null;
    }

    @Test
    public void anImageOpensScaledToFitTheScreenAndCloses() throws Exception {
        java.awt.Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // The picture is twice the screen width and nearly twice its height, so it has to shrink
        // both ways to fit.
        BufferedImage picture = new BufferedImage(screen.width * 2, screen.height * 2 - 100, BufferedImage.TYPE_INT_RGB);
        File file = folder.newFile("canopy.png");
        ImageIO.write(picture, "png", file);
        AppContext frame = AppContext.getInstance();
        MainWindowTest.onScreen(() -> frame.handleAction(new ActionEvent(frame, 0, ActionHost.IMAGE)));
        ImageViewer viewer = showing(ImageViewer.class);
        assertNotNull(viewer);
        // A second IMAGE action must not open another viewer, so only one showing ImageViewer is
        // counted.
        MainWindowTest.onScreen(() -> frame.handleAction(new ActionEvent(frame, 0, ActionHost.IMAGE)));
        assertEquals(1, Arrays.stream(Window.getWindows()).filter(w -> w instanceof ImageViewer && w.isShowing()).count());
        assertNull(viewer.canvas.image);

        // The open button is looked up by its empty text.
        AbstractButton open = NotesEditorTest.find(viewer.getContentPane(), AbstractButton.class, "");
        assertTrue(open.isEnabled());
        // The click opens a modal chooser and would block, so it is queued and the chooser is
        // awaited instead.
        SwingUtilities.invokeLater(open::doClick);
        MainWindowTest.waitFor(() -> showing(FileChooserDialog.class) != null);
        FileChooserDialog chooser = showing(FileChooserDialog.class);
        ImagePreviewPanel preview = (ImagePreviewPanel) chooser.chooser.getAccessory();
        // With preferences cleared, the preview box starts out checked.
        assertTrue(preview.checkBox.isSelected());
        MainWindowTest.onScreen(() -> chooser.chooser.setSelectedFile(file));
        assertNotNull(preview.imageLabel.getIcon());
        // Unchecking removes the preview icon, and the final asserts show the choice is stored as
        // a preference.
        MainWindowTest.onScreen(() -> preview.checkBox.setSelected(false));
        assertNull(preview.imageLabel.getIcon());
        MainWindowTest.onScreen(chooser.chooser::approveSelection);
        MainWindowTest.waitFor(() -> viewer.canvas.image != null);
        assertFalse(chooser.isDisplayable());
        BufferedImage shown = viewer.canvas.image;
        // The scaled image must fit within the screen less 40 in width and 100 in height, touch
        // one of those bounds and keep the picture's aspect ratio within 0.02.
        assertTrue(shown.getWidth() <= screen.width - 40);
        assertTrue(shown.getHeight() <= screen.height - 100);
        assertTrue(shown.getWidth() == screen.width - 40 || shown.getHeight() == screen.height - 100);
        assertEquals((double) picture.getWidth() / picture.getHeight(), (double) shown.getWidth() / shown.getHeight(), 0.02);
        assertEquals("canopy.png", ImageViewerState.getInstance().current.getName());
        assertEquals("canopy.png", frame.statusLabel.getText());
        // The chooser's folder is stored with a trailing separator.
        assertEquals(folder.getRoot() + File.separator, AppConfig.getLastDirectory());
        assertFalse(AppConfig.isPreviewChecked());

        // The close button is taken as the second component of the open button's parent.
        AbstractButton close = (AbstractButton) open.getParent().getComponent(1);
        assertTrue(close.isEnabled());
        MainWindowTest.onScreen(close::doClick);
        // An empty task after the click lets work the click queued finish before the checks.
        MainWindowTest.onScreen(() -> { });
        assertNull(viewer.canvas.image);
        assertNull(ImageViewerState.getInstance().current);
        assertFalse(close.isEnabled());
        // Closing the viewer window disposes it and clears the frame's window field.
        MainWindowTest.onScreen(() -> viewer.dispatchEvent(new WindowEvent(viewer, WindowEvent.WINDOW_CLOSING)));
        assertFalse(viewer.isDisplayable());
        assertNull(frame.window);
    }
}

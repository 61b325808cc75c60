/*
 * Checks that the main frame's glass pane, a LoadingOverlay, appears when the frame turns busy.
 * While busy it covers the jump table but not the progress control. Once work starts it covers the
 * progress control too, and it hides again when work ends.
 */
package seldanor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

public class BusyOverlayTest {

    @Before
    public void clearPreferences() throws Exception {
        AppConfig.prefs().clear();
    }

    /**
     * The component's centre is converted into overlay coordinates. The overlay's contains() for
     * that point decides whether the glass pane, rather than the component, gets mouse events
     * there.
     */
    private static boolean takes(LoadingOverlay overlay, java.awt.Component component) {
        Point point = SwingUtilities.convertPoint(component, component.getWidth() / 2, component.getHeight() / 2, overlay);
        return overlay.contains(point.x, point.y);
    }

    @Test
    public void whileBusyTheMainFrameIsCoveredExceptItsProgressBar() throws Exception {
        AppContext frame = AppContext.getInstance();
        MainWindowTest.onScreen(() -> frame.setVisible(true));
        LoadingOverlay overlay = (LoadingOverlay) frame.getGlassPane();
        JTable table = ColumnTablePanel.getInstance().getTable();
        assertFalse(overlay.isVisible());

        MainWindowTest.onScreen(() -> frame.setBusy(true));
        assertTrue(overlay.isVisible());
        assertTrue(takes(overlay, table));
        // Busy alone leaves the progress control reachable.
        assertFalse(takes(overlay, frame.progressControl));

        MainWindowTest.onScreen(() -> frame.setWorking(true, "Loading"));
        // While working, the progress control is covered as well, and the glass pane is still the
        // same overlay object.
        assertTrue(takes(overlay, frame.progressControl));
        assertSame(overlay, frame.getGlassPane());

        MainWindowTest.onScreen(() -> frame.setWorking(false, " "));
        assertFalse(overlay.isVisible());
        assertFalse(frame.isBusy());
        MainWindowTest.onScreen(() -> frame.setVisible(false));
    }
}

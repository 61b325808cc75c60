/*
 * Tests behaviour kept in the shared user preferences, which are cleared before each test. They
 * cover dialog placement, main panel options that survive a rebuild, altitude shown in metres or
 * feet, column order after step-by-step drags, the hex and Base64 codec, and property events
 * delivered only to listeners of their name.
 */
package seldanor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

public class AppConfigTest {

    @Before
    public void clearPreferences() throws Exception {
        // Without this, a value stored by an earlier test, such as metric set to false, would
        // change what the next test sees.
        AppConfig.prefs().clear();
    }

    @Test
    public void dialogPlaceIsRememberedAndCentredWhenUnknownOrOffScreen() {
        JDialog dialog = new JDialog();
        dialog.setSize(200, 100);
        Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        // The expected centre for a 200 by 100 dialog: on a 1920 by 1080 work area at 0,0 it is
        // ((1920-200)/2, (1080-100)/2) = (860, 490).
        Point centre = new Point(screen.x + (screen.width - 200) / 2, screen.y + (screen.height - 100) / 2);
        assertEquals(centre, AppConfig.locationFor(null, dialog));
        AppConfig.saveLocation(dialog, new Point(150, 160));
        assertEquals(new Point(150, 160), AppConfig.locationFor(null, dialog));
        // A saved point far off every screen is expected to be ignored, and the dialog centred
        // again.
        AppConfig.saveLocation(dialog, new Point(-5000, -5000));
        assertEquals(centre, AppConfig.locationFor(null, dialog));
    }

    @Test
    public void downloadOptionsComeBackAsTheyWereSaved() {
        SessionLoader task = new SessionLoader();
        task.path = "";
        MainPanel options = new MainPanel(null, new ProgressModel(""), task);
        options.firstCheck.setSelected(false);
        options.secondCheck.setSelected(true);
        options.limitCheck.setSelected(true);
        options.sidePanelToggle.setSelected(true);
        options.dependentCheck.setSelected(true);
        // Passing true is expected to store all five checkbox states, so that a newly built panel
        // starts with them.
        MainPanel.relaySaveValues(options, true);
        MainPanel again = new MainPanel(null, new ProgressModel(""), task);
        assertEquals(List.of(false, true, true, true, true), List.of(again.firstCheck.isSelected(),
                again.secondCheck.isSelected(), again.limitCheck.isSelected(), again.sidePanelToggle.isSelected(),
                again.dependentCheck.isSelected()));
    }

    @Test
    public void altitudeIsShownInMetresOrFeetFromTheStoredMetres() {
        JTable table = new JTable();
        AltitudeCellRenderer renderer = new AltitudeCellRenderer();
        // The value is in metres. With cleared preferences it shows as metres, 3048; once metric
        // is off it shows as 3048 / 0.3048 = 10000 feet.
        renderer.getTableCellRendererComponent(table, 3048.0, false, false, 0, 0);
        assertEquals(renderer.numberFormat.format(3048), ((JLabel) renderer).getText());
        AppConfig.prefs().putBoolean("metric", false);
        renderer.getTableCellRendererComponent(table, 3048.0, false, false, 0, 0);
        assertEquals(renderer.numberFormat.format(10000), ((JLabel) renderer).getText());
    }

    @Test
    public void columnDraggedStepByStepKeepsItsEarlierSteps() {
        // From the order 0,1,2, moving 0 to 1 gives 1,0,2, and moving 1 to 2 then gives 1,2,0. The
        // second move must start from the first move's result, not from the default order.
        AppConfig.getInstance().moveColumn(0, 1);
        AppConfig.getInstance().moveColumn(1, 2);
        assertArrayEquals(new byte[] {1, 2, 0}, AppConfig.getColumnOrder());
    }

    @Test
    public void hexAndBase64DecodeAsTheDeviceAndLicenceSendThem() {
        // Character arguments are read as hex digits in either case ('1','f' is 0x1F). encode(int)
        // writes two upper-case digits, and the string decoder skips the CR LF break inside the
        // text.
        assertEquals(0x1F, Base64Codec.decode('1', 'f'));
        assertEquals(0xA27C, Base64Codec.decode('A', '2', '7', 'C'));
        assertEquals("0C", Base64Codec.encode(12));
        assertArrayEquals("licence text".getBytes(), Base64Codec.decode("bGljZW5j\r\nZSB0ZXh0"));
        assertEquals("bGljZW5jZSB0ZXh0", Base64Codec.encode("licence text".getBytes()));
    }

    @Test
    public void namedEventReachesOnlyThatNamesListeners() {
        List<Object> heard = new ArrayList<>();
        PropertyChangeListener listener = (PropertyChangeEvent e) -> heard.add(e.getNewValue());
        PropertyBroker.getInstance().addListener("selection", listener);
        // Nobody listens for "count", and 8 comes after the listener has gone, so only 7 must be
        // heard.
        PropertyBroker.getInstance().firePropertyChange(this, "count", 3);
        PropertyBroker.getInstance().firePropertyChange(this, "selection", 7);
        PropertyBroker.getInstance().removeListener("selection", listener);
        PropertyBroker.getInstance().firePropertyChange(this, "selection", 8);
        assertEquals(List.of(7), heard);
    }
}

package seldanor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Point;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

public class AppConfigTest {

    @Before
    public void clearPreferences() throws Exception {
        AppConfig.prefs().clear();
    }

    @Test
    public void dialogPlaceIsRememberedAndCentredWhenUnknownOrOffScreen() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JFrame owner = new JFrame();
            owner.setBounds(100, 100, 600, 400);
            owner.setVisible(true);
            TextLookup first = TextLookup.show(owner, "", false, "");
            Rectangle area = owner.getBounds();
            Point centre = new Point(area.x + (area.width - first.getWidth()) / 2, area.y + (area.height - first.getHeight()) / 2);
            assertEquals(centre, first.getLocation());
            first.setLocation(150, 160);
            first.setVisible(false);
            TextLookup second = TextLookup.show(owner, "", false, "");
            assertEquals(new Point(150, 160), second.getLocation());
            second.setLocation(-5000, -5000);
            second.setVisible(false);
            assertEquals(centre, TextLookup.show(owner, "", false, "").getLocation());
            owner.dispose();
        });
    }

    @Test
    public void altitudeIsShownInMetresOrFeetFromTheStoredMetres() {
        JTable table = new JTable();
        NumberCellRenderer2 renderer = new NumberCellRenderer2();
        renderer.getTableCellRendererComponent(table, 3048.0, false, false, 0, 0);
        assertEquals(renderer.numberFormat.format(3048), ((JLabel) renderer).getText());
        AppConfig.prefs().putBoolean("metric", false);
        renderer.getTableCellRendererComponent(table, 3048.0, false, false, 0, 0);
        assertEquals(renderer.numberFormat.format(10000), ((JLabel) renderer).getText());
    }

    @Test
    public void speedIsShownPerHourOrPerSecondInEitherUnit() {
        assertEquals(72.0, Base64Codec.speed(true, true, 20.0), 1e-9);
        assertEquals(44.74, Base64Codec.speed(true, false, 20.0), 0.01);
        assertEquals(20.0, Base64Codec.speed(false, true, 20.0), 1e-9);
        assertEquals(65.62, Base64Codec.speed(false, false, 20.0), 0.01);
    }

    @Test
    public void hexAndBase64DecodeAsTheDeviceAndLicenceSendThem() {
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
        PropertyBroker.getInstance().firePropertyChange(this, "count", 3);
        PropertyBroker.getInstance().firePropertyChange(this, "selection", 7);
        PropertyBroker.getInstance().removeListener("selection", listener);
        PropertyBroker.getInstance().firePropertyChange(this, "selection", 8);
        assertEquals(List.of(7), heard);
    }
}

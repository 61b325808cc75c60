/*
 * Tests the profile window. Each test runs its Swing calls on the event thread through
 * MainWindowTest.onScreen and starts from the same three-jump logbook built by logbook(). open
 * selects a row of the main table and fires a main-frame action, which shows MainWindow2 for that
 * jump. The tests then act on the chart through its popup menu (popup, pick) or through the wind
 * calculator (calculate). They check the profile data, the chart's dataset and the registry's
 * modified flag. The Registry singleton and the AppConfig preferences are cleared before each
 * test, and closeWindow closes the window after it.
 */
package seldanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYDataset;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProfileWindowTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A singleton shared by every test, so logbook() empties its jump list before it adds jumps.
     */
    Registry registry = Registry.getInstance();
    /**
     * Set on the event thread in logbook(). open selects rows in it, and the wind test reads its
     * selection.
     */
    JTable table;

    /** Jump 1: a GPS track; jump 2: a pressure profile; jump 3: canopy legs north, east and south at 10 m/s in a 5 m/s west wind. */
    @Before
    public void logbook() throws Exception {
        AppConfig.prefs().clear();
        AppConfig.setAccepted(true);
        registry.getJumps().clear();
        // Jump 1 has a freefall time of 0, and its track is disabled and normalized against the
        // jump before it is attached.
        Entry gps = LogbookTest.jump(1, 0, 0);
        gps.freefallTime = 0;
        WindProfile track = new WindProfile(0, WindProfileTest.track());
        track.setEnabled(false);
        track.normalize(gps);
        gps.profile = track;
        Entry pressure = LogbookTest.jump(2, 1000, 500);
        ProfileSeries series = new ProfileSeries();
        series.reading = 10132;
        // Six samples in equal pairs with 10132 as the reference reading. The first test expects
        // the chart of jump 2 to show three points, the first near 1000 m.
        series.samples = new Vector<>(List.of(8988, 8988, 9546, 9546, 10132, 10132));
        series.computeAltitudes();
        pressure.profile = series;
        Entry legs = LogbookTest.jump(3, 4200, 1000);
        legs.profile = new WindProfile(0, legs());
        // Added in this order, so registry entries 0, 1 and 2 are jumps 1, 2 and 3, which open and
        // the tests rely on.
        for (Entry jump : new Entry[] {gps, pressure, legs}) {
            registry.add(jump);
        }
        // fireTableDataChanged runs before the table is read, so its rows already show the three
        // jumps.
        MainWindowTest.onScreen(() -> {
            AppContext.getInstance();
            registry.fireTableDataChanged();
            table = ColumnTablePanel.getInstance().getTable();
        });
        // Cleared after setup, so isModified in a test reflects only what that test changed.
        registry.setModified(false);
    }

    @After
    public void closeWindow() throws Exception {
        MainWindowTest.onScreen(() -> {
            // getInstance can be null here, for example when a test failed before any window was
            // opened.
            if (MainWindow2.getInstance() != null) {
                MainWindow2.getInstance().close();
            }
        });
    }

    /**
     * Builds 641 points, one per second, falling 5 m/s from 4200 m to 1000 m. North speed is 10
     * above 3250 m, 0 down to 2250 m and -10 below that. East speed is 10 only in the middle leg,
     * plus 5 everywhere for the wind. Example: t=0 (4200 m) moves 10 north and 5 east; t=200 (3200
     * m) moves 0 north and 15 east; t=400 (2200 m) moves 10 south and 5 east.
     */
    static Waypoint[] legs() {
        List<Waypoint> points = new ArrayList<>();
        double lat = 47.0;
        double lon = 8.0;
        for (int t = 0; t <= 640; t++) {
            double altitude = 4200 - 5 * t;
            double north = altitude > 3250 ? 10 : altitude > 2250 ? 0 : -10;
            double east = (altitude > 3250 || altitude <= 2250 ? 0 : 10) + 5;
            // Times are one second apart from a fixed epoch-millisecond start.
            Waypoint point = Waypoint.createTimed("trkpt", lat, lon, altitude, new Date(1_500_000_000_000L + t * 1000L));
            point.height = (double) t;
            points.add(point);
            // Metres are turned into degrees: latitude uses a fixed metres-per-degree figure, and
            // longitude scales it by the cosine of the latitude just updated.
            lat += north / 111195.08;
            lon += east / (111195.08 * Math.cos(Math.toRadians(lat)));
        }
        return points.toArray(new Waypoint[0]);
    }

    /** Selects the jump's row and runs the main frame's action on it; returns the profile window. */
    MainWindow2 open(int row, String action) throws Exception {
        // Two separate event-thread calls, so the selection is in place before handleAction runs.
        MainWindowTest.onScreen(() -> table.setRowSelectionInterval(row, row));
        MainWindowTest.onScreen(() -> AppContext.getInstance().handleAction(new ActionEvent(table, 0, action)));
        MainWindow2 window = MainWindow2.getInstance();
        // isShowing alone would pass for a window still open on another jump, so the chart's entry
        // must also be the chosen row.
        MainWindowTest.waitFor(() -> window.isShowing() && window.profiles.entry == registry.getEntry(row));
        return window;
    }

    /** Opens the chart's menu at the profile's point nearest the time and picks the item. */
    static void pick(ChartModel chart, double time, String item) throws Exception {
        MainWindowTest.onScreen(() -> popup(chart, time, item));
    }

    static void popup(ChartModel chart, double time, String item) {
        // Painting first fills in the chart's screen data area, which the pixel conversions below
        // need.
        chart.paintImmediately(0, 0, chart.getWidth(), chart.getHeight());
        XYPlot plot = chart.getChart().getXYPlot();
        int at = chart.indexAt(time);
        // x comes from the requested time, but y comes from the value of the nearest sample
        // (indexAt), so the click lands on the curve.
        int x = (int) plot.getDomainAxis().valueToJava2D(time, chart.getScreenDataArea(), plot.getDomainAxisEdge());
        int y = (int) plot.getRangeAxis().valueToJava2D(chart.profile.getValue(at), chart.getScreenDataArea(),
                plot.getRangeAxisEdge());
        chart.displayPopupMenu(x, y);
        // Clicks every item whose text matches; a text that matches nothing clicks nothing and
        // fails only through later assertions.
        for (Component entry : chart.getPopupMenu().getComponents()) {
            if (entry instanceof JMenuItem && item.equals(((JMenuItem) entry).getText())) {
                ((JMenuItem) entry).doClick();
            }
        }
        // Hidden so the menu does not stay open for the next pick.
        chart.getPopupMenu().setVisible(false);
    }

    @Test
    public void chartShowsTheJumpsAltitudeAgainstTimeAndMovesToTheNeighbours() throws Exception {
        MainWindow2 window = open(0, ActionHost.PROFILE);
        ChartModel chart = window.profiles;
        XYDataset altitudes = chart.getChart().getXYPlot().getDataset();
        Profile track = (Profile) registry.getEntry(0).getProfile();
        assertEquals(WindProfileTest.track().length, altitudes.getItemCount(0));
        assertEquals(-10.0, altitudes.getXValue(0, 0), 1e-9);
        assertEquals(4000.0, altitudes.getYValue(0, 10), 1e-9);
        assertEquals(track.getValue(150), altitudes.getYValue(0, 150), 1e-9);

        // Moves to jump 2, whose chart holds three points; previous then returns to jump 1 and its
        // title.
        MainWindowTest.onScreen(() -> window.nextAction.actionPerformed(new ActionEvent(window, 0, "")));
        MainWindowTest.waitFor(() -> chart.entry == registry.getEntry(1));
        assertEquals(3, chart.getChart().getXYPlot().getDataset().getItemCount(0));
        assertEquals(1000.0, chart.getChart().getXYPlot().getDataset().getYValue(0, 0), 5);
        MainWindowTest.onScreen(() -> window.previousAction.actionPerformed(new ActionEvent(window, 0, "")));
        MainWindowTest.waitFor(() -> chart.entry == registry.getEntry(0) && window.getTitle().endsWith("jump 1"));
    }

    @Test
    public void croppingAndShiftingChangeTheProfileAndTheLogbook() throws Exception {
        ChartModel chart = open(0, ActionHost.PROFILE).profiles;
        Profile track = chart.profile;
        // Cropping at the click leaves the first weight at click x + 1 and 280 − x items. For
        // example, a click at x = 0 leaves weight 1 and 280 items.
        pick(chart, 0.0, "Crop start here");
        assertEquals(chart.clickPoint.getX() + 1, track.getWeight(0), 1e-9);
        assertEquals(280 - chart.clickPoint.getX(), track.getItemCount(), 1e-9);
        assertTrue(registry.isModified());
        double first = track.getWeight(0);
        // Time zero shifts every weight by the click's x. For example, a first weight of 1 and a
        // click at 100 give −99.
        pick(chart, 100.0, "Time zero here");
        assertEquals(first - chart.clickPoint.getX(), track.getWeight(0), 1e-9);
        // Polled, since the test expects the dataset to follow the shifted profile.
        MainWindowTest.waitFor(() -> chart.getChart().getXYPlot().getDataset().getXValue(0, 0) == track.getWeight(0));
    }

    @Test
    public void chartIsSavedAsPng() throws Exception {
        ChartModel chart = open(0, ActionHost.PROFILE).profiles;
        File png = new File(folder.getRoot(), "jump1.png");
        Window chooser = DialogsTest.opening(() -> popup(chart, 50.0, "Save as PNG..."));
        JFileChooser files = DialogsTest.find(chooser, JFileChooser.class).get(0);
        MainWindowTest.onScreen(() -> {
            files.setSelectedFile(png);
            files.approveSelection();
        });
        MainWindowTest.waitFor(png::exists);
        // The saved image is as wide as the chart component.
        assertEquals(chart.getWidth(), ImageIO.read(png).getWidth());
    }

    @Test
    public void labelKeepsItsTextWhenItsEditIsCancelledAndTakesTheNewTextAtTheClickOnOk() throws Exception {
        ((Profile) registry.getEntry(0).getProfile()).addAnnotation(10.0, 3000.0, "Exit");
        // The annotation is added before the window opens, so the chart starts with exactly one
        // label.
        ChartModel chart = open(0, ActionHost.PROFILE).profiles;
        Window choice = DialogsTest.opening(() -> popup(chart, 50.0, "Edit label..."));
        Window text = DialogsTest.opening(DialogsTest.button(choice, "OK")::doClick);
        // Cancelling the text dialog must leave the label's text and the item count as they were.
        MainWindowTest.onScreen(DialogsTest.button(text, "Cancel")::doClick);
        assertEquals(1, chart.profile.getItems().size());
        assertEquals("Exit", chart.profile.getItem(0).text);

        Window again = DialogsTest.opening(() -> popup(chart, 50.0, "Edit label..."));
        Window newText = DialogsTest.opening(DialogsTest.button(again, "OK")::doClick);
        MainWindowTest.onScreen(() -> {
            DialogsTest.find(newText, JTextField.class).get(0).setText("Exit 4000");
            DialogsTest.button(newText, "OK").doClick();
        });
        assertEquals(1, chart.profile.getItems().size());
        assertEquals("Exit 4000", chart.profile.getItem(0).text);
        // Saving with OK also moves the label to the clicked x.
        assertEquals(chart.clickPoint.getX(), chart.profile.getItem(0).x, 1e-9);
        assertTrue(registry.isModified());
    }

    /** Opens the wind calculator if need be and runs its calculation. */
    static ParameterFrame calculate(MainWindow2 window) throws Exception {
        // After OK the window holds no calculator (the wind test checks for null), so it is opened
        // again through the menu item.
        if (window.calculator == null) {
            MainWindowTest.onScreen(window.parametersItem::doClick);
        }
        for (JButton button : DialogsTest.find(window.calculator, JButton.class)) {
            // The calculate button is found by its first listener, not by its text; the enabled
            // check makes a disabled button fail loudly instead of doing nothing.
            if (button.getActionListeners().length > 0 && button.getActionListeners()[0] instanceof ParameterFrameCalculateListener) {
                assertTrue(button.isEnabled());
                MainWindowTest.onScreen(button::doClick);
            }
        }
        return window.calculator;
    }

    @Test
    public void windCalculatorFindsTheWindOfThreeLegsAndOnlyOkStoresIt() throws Exception {
        MainWindow2 window = open(2, ActionHost.WIND_PROFILE);
        WindProfile track = (WindProfile) window.profiles.profile;
        int shown = track.getWindList().size();
        ParameterFrame calculator = calculate(window);
        // Cancel must close the calculator, clear the menu item and leave the wind list, the winds
        // flag and the modified flag untouched.
        MainWindowTest.onScreen(DialogsTest.button(calculator, "Cancel")::doClick);
        assertFalse(calculator.isDisplayable() || window.parametersItem.isSelected());
        assertEquals(shown, track.getWindList().size());
        assertFalse(track.isWindsSet() || registry.isModified());

        // The default button is clicked as the OK path; it stores the winds and drops the
        // calculator.
        MainWindowTest.onScreen(calculate(window).getRootPane().getDefaultButton()::doClick);
        assertEquals(null, window.calculator);
        // Both a high and a low altitude must give the 5 m/s drift that legs() adds eastward, as a
        // direction of −90 within 0.05 m/s.
        for (int altitude : new int[] {1500, 4000}) {
            ProfilePoint wind = ProfilePoint.findInterpolatedAt(track.getWindList(), altitude);
            assertEquals(-90, wind.direction);
            assertEquals(5.0, wind.speed, 0.05);
        }
        assertTrue(track.isWindsSet() && window.windsItem.isSelected() && registry.isModified());
        // Storing the winds keeps row 2 selected in the main table.
        assertEquals(2, table.getSelectedRow());
    }

    @Test
    public void eachSpinnerRowKeepsItsOwnLimits() throws Exception {
        MainWindow2 window = open(2, ActionHost.WIND_PROFILE);
        ParameterFrame calculator = window.calculator;
        // Each spinner moves only the max spinner of its own row: first to 3000 and third to 1000.
        MainWindowTest.onScreen(() -> calculator.firstSpinner.setValue(3000));
        assertEquals(3000, calculator.firstMaxSpinner.getValue());
        MainWindowTest.onScreen(() -> calculator.thirdSpinner.setValue(1000));
        assertEquals(1000, calculator.thirdMaxSpinner.getValue());
    }
}

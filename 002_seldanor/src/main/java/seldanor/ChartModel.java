package seldanor;

import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.annotations.XYTextAnnotation;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.entity.XYItemEntity;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * The chart of a jump's profile in the profile window: altitude against time (left axis), vertical and horizontal
 * speed (right axis), the profile's labels and the time shown (a marker). Its menu crops, shifts and edits the profile
 * at the point clicked, edits the labels, prints and saves the chart; the wheel moves to the next or previous jump.
 */
class ChartModel extends ChartPanel {

    private static final long serialVersionUID = 1L;

    /** The program's tooltip delays, put back when the pointer leaves the chart (the chart shows tooltips at once). */
    static int savedInitialDelay = ToolTipManager.sharedInstance().getInitialDelay();
    static int savedReshowDelay = ToolTipManager.sharedInstance().getReshowDelay();
    static int savedDismissDelay = ToolTipManager.sharedInstance().getDismissDelay();

    /** The jump shown and its profile. */
    Entry entry;
    Profile profile;
    /** Where the menu was opened: the point clicked on, else the time and altitude (as shown) of the click; the point (index) it is or is nearest to. */
    Point2D clickPoint = new Point2D.Double();
    int item;
    /** Told of the property "zoomed" when the chart is zoomed or shown whole. */
    PropertyChangeListener zoomListener;
    boolean zoomed;
    boolean showLabels = true;
    /** The time shown (the playback window's time). */
    final ValueMarker cursor = new ValueMarker(0.0);

    private final XYSeriesCollection altitudes = new XYSeriesCollection();
    private final XYSeriesCollection speeds = new XYSeriesCollection();

    ChartModel() {
        // The chart is set further down; the flags turn off the properties, save, print and zoom
        // menus and turn on tooltips.
        super(null, false, false, false, false, true);
        NumberFormat one = NumberFormat.getNumberInstance();
        one.setMaximumFractionDigits(1);
        NumberFormat whole = NumberFormat.getIntegerInstance();
        XYLineAndShapeRenderer altitudeLine = new XYLineAndShapeRenderer(true, false);
        altitudeLine.setBaseToolTipGenerator(new XYTooltipGenerator(this, whole, true, true, one));
        XYLineAndShapeRenderer speedLines = new XYLineAndShapeRenderer(true, false);
        speedLines.setSeriesToolTipGenerator(0, new NumberFormatTooltipGenerator(this, one, one));
        speedLines.setSeriesToolTipGenerator(1, new ValueToolTipGenerator(this, one, false, one));
        NumberAxis altitudeAxis = new NumberAxis();
        // The altitude axis fits the data rather than stretching down to zero.
        altitudeAxis.setAutoRangeIncludesZero(false);
        ZoomTrackingPlot plot = new ZoomTrackingPlot(this, altitudes, new NumberAxis("s"), altitudeAxis, altitudeLine);
        // Speeds form the second dataset on their own range axis, so their scale does not depend
        // on the altitudes.
        plot.setDataset(1, speeds);
        plot.setRangeAxis(1, new NumberAxis());
        plot.mapDatasetToRangeAxis(1, 1);
        plot.setRenderer(1, speedLines);
        plot.addDomainMarker(cursor);
        setChart(new JFreeChart(null, JFreeChart.DEFAULT_TITLE_FONT, plot, true));
        // Wheel zooming is off so that WheelListener can step through jumps.
        setMouseWheelEnabled(false);

        JPopupMenu menu = new JPopupMenu();
        menu.add("Time zero here").addActionListener(new ChartTimeZeroListener(this));
        menu.add("Crop start here").addActionListener(new ChartCropStartListener(this));
        menu.add("Crop end here").addActionListener(new ChartCropEndListener(this));
        menu.add("Delete point").addActionListener(new ChartDeletePointListener(this));
        menu.add("Move point here").addActionListener(new PositionSaveAction(this));
        menu.add("Move point to this altitude").addActionListener(new ChartMovePointToAltitudeListener(this));
        menu.add("Move point to this time").addActionListener(new ChartMovePointToTimeListener(this));
        menu.addSeparator();
        menu.add("Edit label...").addActionListener(new ListChoiceActionListener(this));
        menu.add("Remove label...").addActionListener(new ChartRemoveLabelListener(this));
        menu.addSeparator();
        menu.add("Save as PNG...").addActionListener(new SaveImageListener(this));
        menu.add("Print...").addActionListener(new ChartPrintActionListener(this));
        menu.add("Help").addActionListener(new HelpActionListener(this));
        // Every item acts on clickPoint and item, which displayPopupMenu sets before the menu
        // shows.
        setPopupMenu(menu);
        addMouseListener(new ChartMouseListener(this));
        addMouseWheelListener(new WheelListener(this));
    }

    static JFreeChart getChart(ChartModel chart) {
        return chart.getChart();
    }

    /** Whether the chart is the profile window's. */
    static boolean isActive(ChartModel chart) {
        // Compared by identity with the main window's profiles chart.
        return MainWindow2.getInstance() != null && MainWindow2.getInstance().profiles == chart;
    }

    /** Whether the chart follows the selected jump: while it is in a window. */
    static boolean isEnabled(ChartModel chart) {
        return chart.isDisplayable();
    }

    /** The profile shown. */
    SeriesData current() {
        return profile;
    }

    /** Shows the jump's profile, whole (none for a jump without one); the profile's listeners are told. */
    void selectEntry(Entry jump) {
        entry = jump;
        profile = jump != null ? (Profile) jump.getProfile() : null;
        // The zoom is reset before listeners hear of the new jump.
        restoreAutoBounds();
        setZoomed(false);
        PropertyBroker.getInstance().firePropertyChange(this, "profile", jump);
    }

    /** After a change of the profile: the jump is modified and the profile's listeners are told. */
    void refresh() {
        setModified(true);
    }

    /** Computes the profile's series anew (after a change of its points or winds). */
    void recalculate() {
        if (profile != null) {
            // refreshView clears this flag again when it draws the profile.
            profile.setEnabled(true);
        }
    }

    /** Draws the profile: altitudes, speeds (horizontal ones where known, wind-corrected when winds apply) and labels, in the units chosen. */
    void refreshView() {
        // Old series and labels go first, so a jump without a profile leaves only the title and
        // the axis label.
        altitudes.removeAllSeries();
        speeds.removeAllSeries();
        XYPlot plot = getChart().getXYPlot();
        plot.clearAnnotations();
        getChart().setTitle(entry != null ? "Jump " + entry.getNumber() : null);
        boolean metric = AppConfig.isMetric();
        boolean perHour = AppConfig.speedPerHour();
        // Only the altitude axis is relabelled; the speed axis keeps no label.
        plot.getRangeAxis().setLabel(metric ? "m" : "ft");
        if (profile == null) {
            return;
        }
        profile.setEnabled(false);
        // autoSort is false, so points are drawn in profile order.
        XYSeries altitude = new XYSeries("Altitude", false);
        XYSeries vertical = new XYSeries("Vertical speed", false);
        XYSeries horizontal = new XYSeries("Horizontal speed", false);
        for (int i = 0; i < profile.getItemCount(); i++) {
            double time = profile.getWeight(i);
            // A WindProfile supplies the horizontal speed from its track, other profiles from
            // getScale; NaN means unknown.
            double across = profile instanceof WindProfile ? ((WindProfile) profile).getHorizontalSpeedAt(i) : profile.getScale(i);
            altitude.add(time, Base64Codec.altitude(metric, profile.getValue(i)));
            vertical.add(time, Base64Codec.speed(perHour, metric, profile.getDelta(i)));
            // Points with unknown horizontal speed are left out of that series only; the altitude
            // and vertical speed still get them.
            if (!Double.isNaN(across)) {
                horizontal.add(time, Base64Codec.speed(perHour, metric, across));
            }
        }
        altitudes.addSeries(altitude);
        speeds.addSeries(vertical);
        speeds.addSeries(horizontal);
        if (showLabels && profile.getItems() != null) {
            for (Annotation label : profile.getItems()) {
                // A label's y is converted like an altitude, while its x is used as stored.
                plot.addAnnotation(new XYTextAnnotation(label.text, label.x, Base64Codec.altitude(metric, label.y)));
            }
        }
    }

    /** The jump has changed: it is marked modified in the logbook and the profile's listeners are told. */
    void setModified(boolean modified) {
        if (modified) {
            if (entry != null) {
                entry.touch();
            }
            // Fired even when no jump is shown.
            PropertyBroker.getInstance().firePropertyChange(this, "profile", entry);
        }
    }

    void setZoomed(boolean zoomed) {
        this.zoomed = zoomed;
        // Old and new values are passed as opposites, so the event fires even when the value has
        // not changed.
        firePropertyChange("zoomed", !zoomed, zoomed);
    }

    void saveToFile(String path, int width, int height) throws IOException {
        ChartUtilities.saveChartAsPNG(new File(path), getChart(), width, height);
    }

    /** The index of the profile's point nearest the time, -1 without points. */
    int indexAt(double time) {
        int nearest = -1;
        for (int i = 0; profile != null && i < profile.getItemCount(); i++) {
            if (nearest < 0 || Math.abs(profile.getWeight(i) - time) < Math.abs(profile.getWeight(nearest) - time)) {
                nearest = i;
            }
        }
        return nearest;
    }

    /** The drift over the ground at the end of the freefall, a wind (from where, m/s), for a track with positions; else null. */
    Motion getStartAltitude() {
        int at = entry != null ? indexAt(entry.getFreefallTime()) : -1;
        if (!(profile instanceof WindProfile) || at < 0 || Double.isNaN(((WindProfile) profile).getHorizontalSpeedAt(at))) {
            return null;
        }
        WindProfile track = (WindProfile) profile;
        // The heading is turned round to where the wind comes from: 90 gives 270, and 270 gives
        // 450 % 360 = 90.
        return new Motion((int) Math.round(track.getHeadingAt(at) + 180) % 360, track.getHorizontalSpeedAt(at));
    }

    /** Notes the point the menu is for before it shows. */
    @Override
    protected void displayPopupMenu(int x, int y) {
        // No menu for an empty profile, so the menu actions never run without a profile and a
        // point.
        if (profile == null || profile.getItemCount() == 0) {
            return;
        }
        XYPlot plot = getChart().getXYPlot();
        Rectangle2D area = getScreenDataArea();
        clickPoint = new Point2D.Double(plot.getDomainAxis().java2DToValue(x, area, plot.getDomainAxisEdge()),
                plot.getRangeAxis().java2DToValue(y, area, plot.getRangeAxisEdge()));
        // By default: the clicked time and altitude as shown, and the point nearest that time.
        item = indexAt(clickPoint.getX());
        ChartEntity hit = getEntityForPoint(x, y);
        // A click on an altitude point snaps to that point's exact time and its altitude in
        // display units; hits on speed lines do not snap.
        if (hit instanceof XYItemEntity && ((XYItemEntity) hit).getDataset() == altitudes) {
            item = ((XYItemEntity) hit).getItem();
            clickPoint = new Point2D.Double(altitudes.getXValue(0, item), altitudes.getYValue(0, item));
        }
        super.displayPopupMenu(x, y);
    }

    /** A click chooses the time shown (the playback window takes it). */
    @Override
    public void mouseClicked(MouseEvent e) {
        super.mouseClicked(e);
        // Only single left clicks; double clicks are left to ChartMouseListener.
        if (profile != null && e.getClickCount() == 1 && SwingUtilities.isLeftMouseButton(e)) {
            XYPlot plot = getChart().getXYPlot();
            double time = plot.getDomainAxis().java2DToValue(e.getX(), getScreenDataArea(), plot.getDomainAxisEdge());
            // The time is in the units of the x axis, seconds.
            PropertyBroker.getInstance().firePropertyChange(this, "time", time);
        }
    }
}

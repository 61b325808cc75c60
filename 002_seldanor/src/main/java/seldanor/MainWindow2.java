package seldanor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;
import java.text.NumberFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.WindowConstants;

import org.jfree.chart.axis.ValueAxis;

/**
 * The profile window: the chart of the selected jump's profile (ChartModel), the previous and next jump, the jump's
 * winds (applied or not) and the wind calculator (ParameterFrame), the ground elevation of the profile, and the
 * playback window (ActionController2, its helper). One at a time.
 */
class MainWindow2 extends JFrame {

    private static final long serialVersionUID = 1L;

    /**
     * Null while no profile window is open. open() creates it, and close() clears it.
     */
    private static MainWindow2 instance;

    /** The profile window's playback window. */
    static ActionController2 helper;

    /** The chart, holding the jump and profile shown. */
    final ChartModel profiles = new ChartModel();
    final JCheckBoxMenuItem windsItem = new JCheckBoxMenuItem("Apply winds");
    final JCheckBoxMenuItem parametersItem = new JCheckBoxMenuItem("Wind calculator...");
    final JCheckBoxMenuItem verticalItem = new JCheckBoxMenuItem("Vertical speed", true);
    final JCheckBoxMenuItem horizontalItem = new JCheckBoxMenuItem("Horizontal speed", true);
    final JCheckBoxMenuItem labelsItem = new JCheckBoxMenuItem("Labels", true);
    final JCheckBoxMenuItem metricItem = new JCheckBoxMenuItem("Metric units", AppConfig.isMetric());
    final JMenuItem wholeItem = new JMenuItem("Whole profile");
    final JMenuItem keepItem = new JMenuItem("Keep shown range");
    /**
     * Parses and shows numbers in the default locale, so the value read back is a Number.
     */
    final JFormattedTextField groundField = new JFormattedTextField(NumberFormat.getNumberInstance());
    final Action previousAction = new PreviousJumpAction(this);
    final Action nextAction = new NextJumpAction(this);
    /** The wind calculator while it is open. */
    ParameterFrame calculator;

    /** The listeners this window puts on the program's properties, taken off when it closes. */
    private final Map<PropertyChangeListener, String> listeners = new LinkedHashMap<>();

    static MainWindow2 getInstance() {
        return instance;
    }

    /** Shows the jump's profile in the profile window (opened if need be), with the wind calculator when asked. */
    static void open(Entry jump, boolean winds) {
        if (instance == null) {
            instance = new MainWindow2();
        }
        instance.profiles.selectEntry(jump);
        // Clears only the iconified bit, so a minimized window comes back and a maximized one
        // stays maximized.
        instance.setExtendedState(instance.getExtendedState() & ~Frame.ICONIFIED);
        instance.setVisible(true);
        // Deferred so the window is brought forward after setVisible has been processed.
        SwingUtilities.invokeLater(new BringToFrontTask(instance));
        // Clicks only when the profile has winds and the calculator is closed. The click fires
        // onAction, which opens the calculator.
        if (winds && instance.parametersItem.isEnabled() && !instance.parametersItem.isSelected()) {
            instance.parametersItem.doClick();
        }
    }

    private MainWindow2() {
        super("Profile");
        // Closing goes through close(), which removes the broker listeners and saves the window
        // state.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // The playback window must exist before the menu and broker listeners below take it.
        helper = new ActionController2(this);
        previousAction.putValue(Action.NAME, "Previous jump");
        nextAction.putValue(Action.NAME, "Next jump");

        JMenu profile = new JMenu("Profile");
        profile.add(previousAction).setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0));
        profile.add(nextAction).setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0));
        profile.addSeparator();
        profile.add(wholeItem).addActionListener(new ButtonActionForwarder(this));
        profile.add(keepItem).addActionListener(new CommandActionListener(this));
        profile.add("Copy points").addActionListener(new MainWindow2CopyPointsListener(this));
        profile.addSeparator();
        JMenuItem logbook = profile.add(new ForwardAction(this));
        logbook.setText("Logbook");
        profile.add("Close").addActionListener(new MainWindow2CloseItemListener(this));
        JMenu view = new JMenu("View");
        view.add(verticalItem).addItemListener(new MainWindow2VerticalItemListener(this));
        view.add(horizontalItem).addItemListener(new MainWindow2HorizontalItemListener(this));
        view.add(labelsItem).addItemListener(new MainWindow2LabelsItemListener(this));
        view.add(metricItem).addActionListener(new OptionActionListener(this));
        view.addSeparator();
        view.add(new ShowPlaybackAction(helper)).setText("Playback...");
        JMenu winds = new JMenu("Winds");
        winds.add(windsItem).addItemListener(new MainWindow2WindsItemListener(this));
        winds.add(parametersItem).addActionListener(new MainWindow2WindCalculatorListener(this));
        JMenuBar bar = new JMenuBar();
        bar.add(profile);
        bar.add(view);
        bar.add(winds);
        setJMenuBar(bar);

        OwnerPanel controls = new OwnerPanel(this);
        controls.setLayout(new FlowLayout(FlowLayout.LEFT));
        controls.add(new JButton(previousAction));
        controls.add(new JButton(nextAction));
        JButton copy = new JButton("Copy points");
        copy.addActionListener(new PanelActionListener(this));
        controls.add(copy);
        PanelComponent gap = new PanelComponent(controls);
        gap.setPreferredSize(new Dimension(20, 5));
        controls.add(gap);
        controls.add(new JLabel("Ground elevation"));
        groundField.setColumns(6);
        groundField.addActionListener(new MainWindow2GroundFieldListener(this));
        controls.add(groundField);
        controls.addMouseListener(new TooltipHoverListener(controls, ToolTipManager.sharedInstance().getInitialDelay(),
                ToolTipManager.sharedInstance().getReshowDelay(), ToolTipManager.sharedInstance().getDismissDelay()));
        JComponent top = new ContentPanel(this);
        top.setPreferredSize(new Dimension(5, 5));
        JComponent side = new OwnedComponent(this);
        side.setPreferredSize(new Dimension(5, 5));
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(side, BorderLayout.WEST);
        getContentPane().add(profiles, BorderLayout.CENTER);
        getContentPane().add(controls, BorderLayout.SOUTH);

        // Escape anywhere in the window closes it, as the Close item does.
        getRootPane().registerKeyboardAction(new MainWindow2ActionForwarder(this),
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        addWindowListener(new MainWindow2CloseListener(this));
        addWindowStateListener(new MainWindowStateListener(this));
        addComponentListener(new ResizeHandler(this));
        profiles.addComponentListener(new MainWindow2ChartResizeListener(this));
        profiles.zoomListener = new MainWindowPropertyListener(this);
        profiles.addPropertyChangeListener("zoomed", profiles.zoomListener);
        // listen() records each listener so that close() can remove it from the broker.
        listen("selectedJump", new PropertyForwarder(profiles));
        listen("profile", new PropertyRefresher(profiles));
        listen("profile", new ChangeEventRelay(this));
        listen("profile", new PlaybackProfileListener(helper));
        listen("time", new PlaybackTimeListener(helper));

        // Packs first so the preferred size is known, then applies the saved bounds or the 800 x
        // 560 default.
        pack();
        setBounds(AppConfig.boundsFor(null, this, new Dimension(800, 560)));
    }

    private void listen(String property, PropertyChangeListener listener) {
        PropertyBroker.getInstance().addListener(property, listener);
        // Keyed by listener, so each listener object must be registered for one property only.
        listeners.put(listener, property);
    }

    /** Closes the window with its calculator and playback window. */
    void close() {
        // Order: calculator, playback window, broker listeners, saved state, then instance cleared
        // so the next open() builds a new window.
        if (calculator != null) {
            calculator.close(false);
        }
        helper.setActive(false);
        helper.dispose();
        for (Map.Entry<PropertyChangeListener, String> listener : listeners.entrySet()) {
            PropertyBroker.getInstance().removeListener(listener.getValue(), listener.getKey());
        }
        AppConfig.saveState(this, false);
        instance = null;
        dispose();
    }

    /** The window shows the jump (the chart shows it already). */
    void setEntry(Entry jump) {
        setTitle(jump != null ? "Profile: jump " + jump.getNumber() : "Profile");
        refresh();
    }

    /** Shows the profile's state: its winds, its ground elevation, the zoom; draws the chart. */
    void refresh() {
        Profile profile = profiles.profile;
        // The winds items and the calculator are enabled only for a WindProfile.
        boolean wind = profile instanceof WindProfile;
        windsItem.setEnabled(wind);
        windsItem.setSelected(wind && ((WindProfile) profile).isWindsSet());
        parametersItem.setEnabled(wind);
        // Whole profile needs a zoom. Keep shown range also needs a profile to crop.
        wholeItem.setEnabled(profiles.zoomed);
        keepItem.setEnabled(profiles.zoomed && profile != null);
        // Shows profile.offset in the current units, and a blank field when there is no profile.
        groundField.setValue(profile != null ? Base64Codec.altitude(AppConfig.isMetric(), profile.offset) : null);
        profiles.refreshView();
    }

    /** Shows the time in the chart and the playback window. */
    void setValue(double time) {
        // The chart cursor moves first, then "time" is broadcast, then the playback window
        // redraws.
        profiles.cursor.setValue(time);
        PropertyBroker.getInstance().firePropertyChange(this, "time", time);
        helper.refresh();
    }

    /** Shows a time chosen in the playback window or the chart; playing goes on from there. */
    void applyValue(Double time) {
        // Sets the timer first so that playback resumes from the chosen time.
        helper.playTimer.setElapsed(time);
        setValue(time);
    }

    /** Brings the logbook forward. */
    void forward() {
        AppContext.getInstance().toFront();
    }

    /** The calculator has closed. */
    void onParameterClosed() {
        calculator = null;
    }

    /**
     * Whether the altitudes from upper down to lower (as shown) lie within the shown profile after the exit (time 0),
     * for a track with positions when asked; the first band must lie below the exit.
     */
    boolean isInRange(double upper, double lower, boolean positions, boolean belowExit) {
        Profile profile = profiles.profile;
        // False for no profile, an empty or inverted band, or, when positions are asked, a profile
        // with no points or no latitude on its first point.
        if (profile == null || upper <= lower || positions && (!(profile instanceof WindProfile)
                || profile.getItemCount() == 0 || profile.getPoint(0).la == null)) {
            return false;
        }
        profile.setEnabled(false);
        double top = Double.NEGATIVE_INFINITY;
        double bottom = Double.POSITIVE_INFINITY;
        double exit = Double.NaN;
        for (int i = 0; i < profile.getItemCount(); i++) {
            // Only points with a weight of 0 or more count. The exit is the first of them.
            if (profile.getWeight(i) >= 0) {
                exit = Double.isNaN(exit) ? profile.getValue(i) : exit;
                top = Math.max(top, profile.getValue(i));
                bottom = Math.min(bottom, profile.getValue(i));
            }
        }
        // The band is converted from shown units to storage units. With belowExit the upper bound
        // is compared with the exit, not the top. For example, with exit 4000 and top 4100, an
        // upper bound of 4050 passes only without belowExit.
        return Base64Codec.toStorage(AppConfig.isMetric(), lower) >= bottom
                && Base64Codec.toStorage(AppConfig.isMetric(), upper) <= (belowExit ? exit : top);
    }

    void onWindowStateChanged(WindowEvent e) {
        // The playback window shows only while it is active and this window is not iconified.
        helper.setVisible(helper.active && (e.getNewState() & Frame.ICONIFIED) == 0);
    }

    /** The chart is drawn at its size, not scaled. */
    void onResized(ComponentEvent e) {
        // Raises the maximum draw size to the panel size, so a large window draws the chart at
        // full size instead of stretching it.
        profiles.setMaximumDrawWidth(Math.max(ChartModel.DEFAULT_MAXIMUM_DRAW_WIDTH, profiles.getWidth()));
        profiles.setMaximumDrawHeight(Math.max(ChartModel.DEFAULT_MAXIMUM_DRAW_HEIGHT, profiles.getHeight()));
    }

    // Entry points for the listener classes of this package

    /** Close (menu, Escape). */
    static void handleAction(MainWindow2 window, ActionEvent e) {
        window.close();
    }

    static void handleWindowClosing(MainWindow2 window, WindowEvent e) {
        window.close();
    }

    /** Whole profile. */
    static void showWholeProfile(MainWindow2 window, ActionEvent e) {
        window.profiles.restoreAutoBounds();
        window.profiles.setZoomed(false);
    }

    /** Keep shown range: the profile is cropped to the times shown. */
    static void keepShownRange(MainWindow2 window, ActionEvent e) {
        ValueAxis time = window.profiles.getChart().getXYPlot().getDomainAxis();
        // Crops the profile to the time axis bounds shown. The item is enabled only while a
        // profile is shown.
        window.profiles.profile.setPoint(window.profiles.item, time.getLowerBound(), 0.0);
        window.profiles.profile.setRange(window.profiles.item, time.getUpperBound(), 0.0);
        // After cropping, the zoom is reset so the whole cropped profile shows.
        showWholeProfile(window, e);
        window.profiles.refresh();
    }

    /** The wind calculator item opens or closes the calculator. */
    static void onAction(MainWindow2 window, ActionEvent e) {
        if (window.parametersItem.isSelected()) {
            window.calculator = new ParameterFrame(window);
            // The cast holds because the item is enabled only for a WindProfile.
            window.calculator.fillTable((WindProfile) window.profiles.current());
            window.calculator.setVisible(true);
        } else if (window.calculator != null) {
            window.calculator.close(false);
        }
    }

    /** Copy points: the profile's points as text lines. */
    static void copyPoints(MainWindow2 window, ActionEvent e) {
        if (window.profiles.profile != null) {
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(
                    new StringSelection(window.profiles.profile.getLabel()), null);
        }
    }

    /** Metric units on or off, for the whole program. */
    static void handleOptionAction(MainWindow2 window, ActionEvent e) {
        // The units setting applies to the whole program, so the logbook and playback window
        // redraw too.
        AppConfig.getInstance().setMetricUnits(window.metricItem.isSelected());
        Registry.getInstance().refresh();
        helper.refresh();
        window.refresh();
    }

    /** The ground elevation typed becomes the profile's reference altitude. */
    static void handleValueChange(MainWindow2 window, ActionEvent e) {
        // A blank field changes nothing. A typed value is in shown units and is stored converted.
        if (window.profiles.profile != null && window.groundField.getValue() != null) {
            window.profiles.profile.setWeight(window.profiles.item, Base64Codec.toStorage(AppConfig.isMetric(),
                    ((Number) window.groundField.getValue()).doubleValue()));
            window.profiles.refresh();
        }
    }

    /** Apply winds: the track's speeds are corrected for the jump's winds, or not. */
    static void applyWinds(MainWindow2 window, ItemEvent e) {
        if (window.profiles.profile instanceof WindProfile) {
            WindProfile track = (WindProfile) window.profiles.profile;
            // refresh() sets this item and fires this listener. The check stops that call from
            // applying the winds again.
            if (track.isWindsSet() != window.windsItem.isSelected()) {
                track.setWindsSet(window.windsItem.isSelected());
                window.profiles.refresh();
            }
        }
    }

    /** The speeds and labels shown. */
    static void onItemStateChanged(MainWindow2 window, ItemEvent e) {
        // One handler serves all three items, so it reads the state of every item.
        window.profiles.getChart().getXYPlot().getRenderer(1).setSeriesVisible(0, window.verticalItem.isSelected());
        window.profiles.getChart().getXYPlot().getRenderer(1).setSeriesVisible(1, window.horizontalItem.isSelected());
        window.profiles.showLabels = window.labelsItem.isSelected();
        window.profiles.refreshView();
    }

    /** The window's place is remembered. */
    static void handleResize(MainWindow2 window, ComponentEvent e) {
        // Only a showing window's bounds are saved, so hidden or unbuilt states are not kept.
        if (window.isShowing()) {
            AppConfig.saveState(window, true);
        }
    }
}

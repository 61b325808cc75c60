/*
 * Playback window for the profile window. Every chosen time goes to profileWindow.applyValue, and
 * refresh reads the chart model's cursor back to fill the table, the altitude and speed fields,
 * the slider and, for a WindProfile, the wind and track fields. Presets, the typed field and the
 * slider each reach applyValue through the static entry points below, and each listener built in
 * the constructor is given this window. setActive is the way the window opens and closes: opening
 * refreshes first, and closing stops playback. Units follow AppConfig's metric and per-hour
 * settings at each refresh.
 */
package seldanor;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.text.NumberFormat;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.SpinnerNumberModel;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;

/**
 * The profile window's playback window: a time of the shown profile, taken from the jump's exit, opening or landing
 * (the presets), typed, slid to or clicked in the chart (custom), or played on at a chosen rate (the elapsed-time
 * control); the wind and track at that time (for a track with positions), the profile's altitude and vertical speed
 * there, and a table of those values at the jump's marks, with tips.
 */
class ActionController2 extends JFrame {

    private static final long serialVersionUID = 1L;

    /**
     * Indexed like the table's columns and rows. Index 0 is the header row or column, so its tip
     * is empty.
     */
    private static final String[] COLUMN_TIPS = {"", "Seconds from the exit", "Altitude above the ground",
        "Vertical speed"};
    private static final String[] ROW_TIPS = {"", "Leaving the aircraft", "End of the freefall",
        "End of the canopy flight", "The time shown"};

    /** The profile window: it shows a time (setValue) and takes one chosen here (applyValue). */
    final MainWindow2 profileWindow;
    final JRadioButton exitButton = new JRadioButton("Exit");
    final JRadioButton openingButton = new JRadioButton("Opening");
    final JRadioButton landingButton = new JRadioButton("Landing");
    /**
     * Time starts selected, so the typed field's value is the choice until a preset is picked.
     */
    final JRadioButton customValueButton = new JRadioButton("Time", true);
    final JFormattedTextField valueField = field(true);
    final JToggleButton playButton = new JToggleButton("Play");
    /**
     * Rates run from 1 to 10 in steps of 1, so the divisor in onStateChangedFor is never zero.
     */
    final JSpinner rateSpinner = new JSpinner(new SpinnerNumberModel(1, 1, 10, 1));
    /**
     * The range starts empty (0 to 0); refresh sets it from the profile's first and last weights.
     */
    final JSlider timeSlider = new JSlider(0, 0, 0);
    /** Wind from (degrees) and its speed (knots); the track's heading and speed over the ground. */
    final JFormattedTextField windDirectionField = field(false);
    final JFormattedTextField windSpeedField = field(false);
    final JFormattedTextField trackHeadingField = field(false);
    final JFormattedTextField trackSpeedField = field(false);
    /** Altitude and vertical speed. */
    final JFormattedTextField altitudeField = field(false);
    final JFormattedTextField verticalSpeedField = field(false);
    /**
     * Five rows (header, the three marks, the shown time) by four columns (label, seconds,
     * altitude, speed). The labels live in the cells themselves, since the model's column names
     * are all empty.
     */
    final JTable table = new JTable(new StringTableModel(this, new Object[5][4], new Object[] {"", "", "", ""}));
    /** Plays the time on, 100 ms a step, back to the start after the profile's end. */
    final ElapsedTimer playTimer = new ElapsedTimer(this, 100);
    final JButton windProfileButton = new JButton("Wind calculator...");
    final JButton closeButton = new JButton("Close");
    /**
     * Set only through setActive, which keeps it in step with the window's visibility.
     */
    boolean active;

    ActionController2(MainWindow2 owner) {
        super("Playback");
        profileWindow = owner;
        // The window's own close does nothing, so a close goes only through the window listener
        // added below.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // One group, so picking a preset deselects Time and the other presets.
        ButtonGroup presets = new ButtonGroup();
        JPanel choices = new JPanel(new FlowLayout(FlowLayout.LEFT));
        for (JRadioButton button : new JRadioButton[] {exitButton, openingButton, landingButton,
            customValueButton}) {
            presets.add(button);
            choices.add(button);
        }
        choices.add(valueField);
        exitButton.addItemListener(new PlaybackExitListener(this));
        openingButton.addItemListener(new PlaybackOpeningListener(this));
        landingButton.addItemListener(new PlaybackLandingListener(this));
        customValueButton.addActionListener(new ActionForwardListener(this));
        valueField.addActionListener(new ComponentActionListener(this));
        playButton.addActionListener(new PlaybackPlayListener(this));
        rateSpinner.addChangeListener(new PlaybackRateListener(this));
        timeSlider.addChangeListener(new ControllerChangeListener(this));
        windProfileButton.addActionListener(new ButtonActionListener(this));
        closeButton.addActionListener(new PlaybackCloseListener(this));
        table.addMouseMotionListener(new TooltipMouseMotionAdapter(this));
        addWindowListener(new PlaybackCloseHandler(this));
        String[] columns = {"", "s", "Altitude", "Speed"};
        String[] rows = {"", "Exit", "Opening", "Landing", "Shown"};
        // i % 4 fills the header row. For i = 1, 2, 3, 4 the column labels go to columns 1, 2, 3
        // and 0, so column 0 of row 0 gets the empty label, while rows 1 to 4 get Exit, Opening,
        // Landing and Shown in column 0.
        for (int i = 1; i < 5; i++) {
            table.setValueAt(rows[i], i, 0);
            table.setValueAt(columns[i % 4], 0, i % 4);
        }

        JPanel top = new JPanel(new GridLayout(0, 1));
        top.add(choices);
        top.add(row(playButton, new JLabel("Rate"), rateSpinner, timeSlider));
        top.add(row(new JLabel("Wind"), windDirectionField, windSpeedField, new JLabel("Track"), trackHeadingField,
                trackSpeedField));
        top.add(row(new JLabel("Altitude"), altitudeField, new JLabel("Vertical speed"), verticalSpeedField));
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(table, BorderLayout.CENTER);
        getContentPane().add(row(windProfileButton, closeButton), BorderLayout.SOUTH);
        // pack must come first, because locationFor centres by the window's width and height,
        // which are zero until packed.
        pack();
        setLocation(AppConfig.locationFor(owner, this));
    }

    /**
     * One fraction digit, five columns wide, starting at 0.0; only the typed time field is
     * editable, and the others only show values.
     */
    private static JFormattedTextField field(boolean editable) {
        NumberFormat one = NumberFormat.getNumberInstance();
        one.setMaximumFractionDigits(1);
        JFormattedTextField field = new JFormattedTextField(one);
        field.setColumns(5);
        field.setValue(0.0);
        field.setEditable(editable);
        return field;
    }

    private static JPanel row(JComponent... parts) {
        JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT));
        for (JComponent part : parts) {
            row.add(part);
        }
        return row;
    }

    /** The time of the jump's exit (0), opening (after the freefall) or landing (after the canopy flight). */
    double markTime(int mark) {
        Entry jump = profileWindow.profiles.entry;
        // With a freefall of 60 and a canopy time of 180, mark 0 gives 0.0, mark 1 gives 60 and
        // mark 2 gives 240. With no entry, every mark gives 0.0.
        return jump == null || mark == 0 ? 0.0 : mark == 1 ? jump.freefallTime : jump.freefallTime + jump.canopyTime;
    }

    /** Shows the values of the profile at the marks and at the time shown. */
    void refresh() {
        ChartModel chart = profileWindow.profiles;
        Profile profile = chart.profile;
        if (profile != null) {
            profile.setEnabled(false);
        }
        // Units are read afresh at each refresh, so a changed preference shows at the next call.
        boolean metric = AppConfig.isMetric();
        boolean perHour = AppConfig.speedPerHour();
        NumberFormat one = NumberFormat.getNumberInstance();
        one.setMaximumFractionDigits(1);
        double shown = chart.cursor.getValue();
        int shownAt = chart.indexAt(shown);
        // Rows 1 to 3 take marks 0 to 2, and row 4 takes the cursor's time. An index below 0 from
        // indexAt leaves that row's altitude and speed blank, while its time is still written.
        for (int row = 1; row < 5; row++) {
            double time = row < 4 ? markTime(row - 1) : shown;
            int at = row < 4 ? chart.indexAt(time) : shownAt;
            table.setValueAt(one.format(time), row, 1);
            table.setValueAt(at < 0 ? "" : one.format(Base64Codec.altitude(metric, profile.getValue(at))), row, 2);
            table.setValueAt(at < 0 ? "" : one.format(Base64Codec.speed(perHour, metric, profile.getDelta(at))), row, 3);
        }
        // With no sample at the shown time, the fields and the slider keep their last values.
        if (shownAt < 0) {
            return;
        }
        altitudeField.setValue(Base64Codec.altitude(metric, profile.getValue(shownAt)));
        verticalSpeedField.setValue(Base64Codec.speed(perHour, metric, profile.getDelta(shownAt)));
        // Weights from 0.4 to 62.3 give a slider from 0 to 63, and a shown time of 12.6 sets it to
        // 13.
        timeSlider.setMinimum((int) Math.floor(profile.getWeight(0)));
        timeSlider.setMaximum((int) Math.ceil(profile.getWeight(profile.getItemCount() - 1)));
        timeSlider.setValue((int) Math.round(shown));
        if (profile instanceof WindProfile) {
            WindProfile track = (WindProfile) profile;
            List<ProfilePoint> winds = track.getWindList();
            // No wind list, or an empty one, gives no wind and zeros in both wind fields.
            // Otherwise the wind is interpolated at the profile's value at the shown index.
            ProfilePoint wind = winds != null && !winds.isEmpty()
                    ? ProfilePoint.findInterpolated(winds, profile.getValue(shownAt)) : null;
            windDirectionField.setValue(wind != null ? wind.direction : 0.0);
            windSpeedField.setValue(wind != null ? Base64Codec.roundOne(wind.speed) : 0.0);
            trackHeadingField.setValue(track.getHeadingAt(shownAt));
            trackSpeedField.setValue(Base64Codec.speed(perHour, metric, track.getHorizontalSpeedAt(shownAt)));
        }
    }

    /** Shows or hides the window; hidden, it stops playing. */
    void setActive(boolean active) {
        // Hiding stops the timer and unpresses Play, so no steps run unseen and Play shows off on
        // reopening. Showing refreshes before becoming visible, so the window opens with current
        // values.
        this.active = active;
        if (!active) {
            playTimer.stop();
            playButton.setSelected(false);
        } else {
            refresh();
        }
        setVisible(active);
    }

    /**
     * Returns the shared array itself, so callers must not change it.
     */
    static String[] getColumnTips() {
        return COLUMN_TIPS;
    }

    static String[] getRowTips() {
        return ROW_TIPS;
    }

    static JFormattedTextField getWindDirectionField(ActionController2 window) {
        return window.windDirectionField;
    }

    static JFormattedTextField getWindSpeedField(ActionController2 window) {
        return window.windSpeedField;
    }

    static JFormattedTextField getTrackHeadingField(ActionController2 window) {
        return window.trackHeadingField;
    }

    static JFormattedTextField getTrackSpeedField(ActionController2 window) {
        return window.trackSpeedField;
    }

    static JFormattedTextField getAltitudeField(ActionController2 window) {
        return window.altitudeField;
    }

    static JFormattedTextField getVerticalSpeedField(ActionController2 window) {
        return window.verticalSpeedField;
    }

    // Entry points for the listener classes of this package

    /** A preset chosen: the time of its mark is shown. */
    private static void applyMark(ActionController2 window, ItemEvent e, int mark) {
        // Within the button group, a switch fires DESELECTED on the old button and SELECTED on the
        // new one. Only SELECTED applies, so one pick applies its time once.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            window.profileWindow.applyValue(window.markTime(mark));
        }
    }

    /** Exit. */
    static void handleItemChange(ActionController2 window, ItemEvent e) {
        applyMark(window, e, 0);
    }

    /** Opening. */
    static void onItemStateChanged(ActionController2 window, ItemEvent e) {
        applyMark(window, e, 1);
    }

    /** Landing. */
    static void handleItemStateChanged(ActionController2 window, ItemEvent e) {
        applyMark(window, e, 2);
    }

    /** Custom: the time typed. */
    static void onAction(ActionController2 window, ActionEvent e) {
        // The field starts at 0.0 and its format parses numbers, so getValue gives the last
        // committed Number.
        window.profileWindow.applyValue(((Number) window.valueField.getValue()).doubleValue());
    }

    /** A time typed (Enter). */
    static void handleComponentAction(ActionController2 window, ActionEvent e) {
        // setSelected fires no action event, so the typed time is applied by calling onAction
        // directly; selecting Time also deselects any preset.
        window.customValueButton.setSelected(true);
        onAction(window, e);
    }

    /** Play or stop. */
    static void forwardAction(ActionController2 window, ActionEvent e) {
        if (window.playButton.isSelected()) {
            // Starts from the time now shown, so play goes on from there rather than from the
            // start.
            window.playTimer.setElapsed(window.profileWindow.profiles.cursor.getValue());
            window.playTimer.start();
        } else {
            window.playTimer.stop();
        }
    }

    /** Wind calculator (opened in the profile window), or close. */
    static void handleAction(ActionController2 window, ActionEvent e) {
        // Any source other than the wind calculator button closes the window.
        if (e.getSource() != window.windProfileButton) {
            window.setActive(false);
        } else if (!window.profileWindow.parametersItem.isSelected()) {
            window.profileWindow.parametersItem.doClick();
        }
    }

    /** A time slid to. */
    static void onStateChanged(ActionController2 window, ChangeEvent e) {
        // refresh sets the slider too, and those calls fire change events without the adjusting
        // flag outside a drag. Only the user's drag is therefore applied back.
        if (window.timeSlider.getValueIsAdjusting()) {
            window.customValueButton.setSelected(true);
            window.profileWindow.applyValue((double) window.timeSlider.getValue());
        }
    }

    /** The playing rate: that many steps of 100 ms a tenth of a second. */
    static void onStateChangedFor(ActionController2 window, ChangeEvent e) {
        // A rate of 1 gives 100 ms, 3 gives 33 ms (integer division) and 10 gives 10 ms.
        window.playTimer.setDelay(100 / ((Number) window.rateSpinner.getValue()).intValue());
    }

    static void handleWindowClosing(ActionController2 window, WindowEvent e) {
        // Takes the same path as the close button, so closing by the window frame also stops
        // playback.
        window.setActive(false);
    }
}

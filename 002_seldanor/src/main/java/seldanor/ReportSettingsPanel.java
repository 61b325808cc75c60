/*
 * Builds the report part of the upload form from one logbook jump. The two spinners start at the
 * jump's exit and opening altitudes, converted by Base64Codec.altitude for the unit setting. The
 * checkbox holds the option. A read-only table lists the jump's stored values and speeds derived
 * from them. The components sit in package-visible final fields so other code in the package can
 * read what the user chose.
 */
package seldanor;

import java.text.NumberFormat;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.table.DefaultTableModel;

/**
 * The part of the upload form a report is made from: the two heights the winds are sent for (as shown: metres or
 * feet), the report's option, and the jump's values (column 3; "-" where the jump has none).
 */
class ReportSettingsPanel extends JPanel {

    final JSpinner firstHeightSpinner;
    final JSpinner secondHeightSpinner;
    final JCheckBox optionBox = new JCheckBox("Public");
    final JTable parameterTable;

    ReportSettingsPanel(Entry jump) {
        super(new AbsoluteLayout());
        // The unit setting is read once, so the label, the spinners and the table rows keep the
        // unit that was active when the panel was built.
        boolean metric = AppConfig.isMetric();
        String height = metric ? "m" : "ft";
        // This placeholder stands in for a speed whose time is zero, so those rows never divide by
        // zero.
        String none = ReportUploadWorker.TEXT[5];
        // The default-locale format sets the separators, and values are capped at one decimal, so
        // 53.333 shows as 53.3.
        NumberFormat format = NumberFormat.getInstance();
        format.setMaximumFractionDigits(1);
        // SpinnerNumberModel rejects a start value outside 0..99999, so a converted altitude
        // outside that range makes construction throw; arrows step by 100.
        firstHeightSpinner = new JSpinner(new SpinnerNumberModel(
                Base64Codec.altitude(metric, jump.exitAltitude), 0.0, 99999.0, 100.0));
        secondHeightSpinner = new JSpinner(new SpinnerNumberModel(
                Base64Codec.altitude(metric, jump.openingAltitude), 0.0, 99999.0, 100.0));
        // The speeds use the stored integers, not the converted heights: exit 4000, opening 1000
        // and 60 s freefall give 3000 / 60 = 50.
        int fall = jump.exitAltitude - jump.openingAltitude;
        // Mean descent divides the exit altitude by this total: 4000 / (60 + 240) shows 13.3.
        int time = jump.freefallTime + jump.canopyTime;
        // The casts to double prevent integer division, where 100 / 60 would give 1 instead of
        // 1.7.
        parameterTable = new JTable(new DefaultTableModel(new Object[][] {
            {"Jump", "", "logbook", format.format(jump.number)},
            {"Freefall time", "s", "logbook", format.format(jump.freefallTime)},
            {"Exit altitude", height, "logbook", format.format(Base64Codec.altitude(metric, jump.exitAltitude))},
            {"Freefall speed", "m/s", "logbook", jump.freefallTime > 0 ? format.format((double) fall / jump.freefallTime) : none},
            {"Canopy descent", "m/s", "logbook",
                jump.canopyTime > 0 ? format.format((double) jump.openingAltitude / jump.canopyTime) : none},
            {"Mean descent", "m/s", "logbook", time > 0 ? format.format((double) jump.exitAltitude / time) : none},
            {"Opening altitude", height, "logbook", format.format(Base64Codec.altitude(metric, jump.openingAltitude))},
            {"Canopy time", "s", "logbook", format.format(jump.canopyTime)},
        }, new Object[] {"", "Unit", "Source", "Value"}) {
            @Override
            public boolean isCellEditable(int row, int column) {
                // No cell can be edited, so the table only displays the values.
                return false;
            }
        });
        // Inside a scroll pane the table shows its column header and scrolls when the rows exceed
        // the 170-pixel area.
        JScrollPane scrollPane = new JScrollPane(parameterTable);
        // Fixed layout: the label and two 90-wide spinners sit on row y=0, the checkbox at y=30
        // and the table from y=60, all within 310 pixels.
        add(new JLabel("Wind at " + height), new AbsoluteConstraints(0, 0, 110, 22));
        add(firstHeightSpinner, new AbsoluteConstraints(120, 0, 90, 22));
        add(secondHeightSpinner, new AbsoluteConstraints(220, 0, 90, 22));
        add(optionBox, new AbsoluteConstraints(0, 30, 310, 22));
        add(scrollPane, new AbsoluteConstraints(0, 60, 310, 170));
    }
}

/*
 * Builds a modal, read-only statistics window with five tabs of label and field pairs, and fills
 * every field once, from a single JumpStatistics instance, while the dialog is being constructed.
 * The constructor runs initComponents to create and lay out every component, then populateValues
 * to format the numbers into the fields, then positions the dialog and binds Escape and F1. All
 * visible text comes from the strings table, which the static initializer fills by XOR with a key
 * before any instance exists. Several labels gain a unit suffix chosen from AppConfig.isMetric()
 * unless AppConfig.controlFlag is set. Closing disposes the dialog and clears the dialog-open
 * state held by AppContext.
 */
package seldanor;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 * Nothing outside this class writes its component fields, and populateValues runs only from the
 * constructor, so the values shown are never refreshed; a new instance is needed to see updated
 * statistics.
 */
class StatisticsDialog extends JDialog {

    /**
     * The owner frame goes to the JDialog constructor, so the dialog belongs to that frame and is
     * positioned relative to it below.
     */
    StatisticsDialog(Frame owner) {
        super(owner);

        // Must run first: it creates every panel, label and field, and populateValues would hit
        // null fields without it.
        initComponents();
        // Runs after every field exists and before the dialog is shown, so the dialog never
        // appears with empty fields.
        populateValues();
        // AppConfig.locationFor receives both the owner and this dialog after initComponents has
        // called pack(), so the dialog already has its final size when its position is worked out.
        setLocation(AppConfig.locationFor(owner, this));

        // WHEN_IN_FOCUSED_WINDOW makes the key fire whichever component inside the dialog holds
        // focus, so Escape works from any tab; the action object is given this dialog, and
        // requestClose below is a static route such a class can use to reach the private
        // closeDialog.
        getRootPane().registerKeyboardAction(new StatisticsDialogEscapeAction(this), KeyStroke
            .getKeyStroke(KeyEvent.VK_ESCAPE, 0),
            JComponent.WHEN_IN_FOCUSED_WINDOW);
        // F1 is bound the same way; the help action receives strings[42], the last entry of the
        // decoded table.
        getRootPane().registerKeyboardAction(new HelpAction(strings[42]), KeyStroke
            .getKeyStroke(KeyEvent.VK_F1, 0),
            JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    
    /**
     * Creates every component first, then configures each group in tab order: summary, totals,
     * ratios, counts and details. Every field is made non-editable and disabled with black
     * disabled text, so values read normally but cannot be typed into. It ends with pack(), which
     * the constructor relies on before positioning.
     */
    private void initComponents() {
        // The flag is read once here, so every suffix decision in this method sees the same value.
        boolean flag = AppConfig.controlFlag;

        this.contentPanel = new JPanel();
        this.tabbedPane = new JTabbedPane();
        this.summaryPanel = new JPanel();
        this.totalCountLabel = new JLabel();
        this.totalCountField = new JTextField();
        this.elapsedTimeLabel = new JLabel();
        this.elapsedTimeField = new JTextField();
        this.averageFirstLabel = new JLabel();
        this.averageFirstField = new JTextField();
        this.averageSecondLabel = new JLabel();
        this.averageSecondField = new JTextField();
        this.startDateLabel = new JLabel();
        this.startDateField = new JTextField();
        this.totalsPanel = new JPanel();
        this.adjustedFirstLabel = new JLabel();
        this.adjustedFirstField = new JTextField();
        this.adjustedSecondLabel = new JLabel();
        this.adjustedSecondField = new JTextField();
        this.adjustedThirdLabel = new JLabel();
        this.adjustedThirdField = new JTextField();
        this.adjustedRateLabel = new JLabel();
        this.adjustedRateField = new JTextField();
        this.finalCountLabel = new JLabel();
        this.finalCountField = new JTextField();
        this.averageRateLabel = new JLabel();
        this.averageRateField = new JTextField();
        this.ratiosPanel = new JPanel();
        this.rawTotalLabel = new JLabel();
        this.rawTotalField = new JTextField();
        this.distanceTotalLabel = new JLabel();
        this.distanceTotalField = new JTextField();
        this.ratioFirstLabel = new JLabel();
        this.ratioFirstField = new JTextField();
        this.tTotalLabel = new JLabel();
        this.tTotalField = new JTextField();
        this.eTotalLabel = new JLabel();
        this.eTotalField = new JTextField();
        this.ratioSecondLabel = new JLabel();
        this.ratioSecondField = new JTextField();
        this.ratioThirdLabel = new JLabel();
        this.ratioThirdField = new JTextField();
        this.countsPanel = new JPanel();
        this.firstCountLabel = new JLabel();
        this.firstCountField = new JTextField();
        this.secondCountLabel = new JLabel();
        this.secondCountField = new JTextField();
        this.thirdCountLabel = new JLabel();
        this.thirdCountField = new JTextField();
        this.fourthCountLabel = new JLabel();
        this.fourthCountField = new JTextField();
        this.firstTotalLabel = new JLabel();
        this.firstTotalField = new JTextField();
        this.secondTotalLabel = new JLabel();
        this.secondTotalField = new JTextField();
        this.extraValueLabel = new JLabel();
        this.extraValueField = new JTextField();
        this.secondaryValueLabel = new JLabel();
        this.secondaryValueField = new JTextField();
        this.detailsPanel = new JPanel();
        this.detailFirstLabel = new JLabel();
        this.detailFirstField = new JTextField();
        this.detailSecondLabel = new JLabel();
        this.detailSecondField = new JTextField();
        this.detailThirdLabel = new JLabel();
        this.detailThirdField = new JTextField();
        this.detailFourthLabel = new JLabel();
        this.detailFourthField = new JTextField();

        // Title, icon resource name, fonts, label texts and tab titles all come from the decoded
        // strings table by index.
        setTitle(strings[38]);
        // The icon is loaded as a class-path resource relative to this class, named by
        // strings[12].
        setIconImage(new ImageIcon(getClass().getResource(strings[12])).getImage());
        // Modal: while the dialog is visible, input to the application's other windows is blocked
        // until dispose() in closeDialog.
        setModal(true);
        // The component name is set from the title just assigned, so the two match after
        // construction.
        setName(getTitle());
        // The close adapter and resize listener are given this dialog; the handlers they lead to
        // are private and are reached through the static dispatch methods near the end of the
        // class.
        addWindowListener(new StatisticsDialogCloseAdapter(this));
        addComponentListener(new StatisticsDialogResizeListener(this));

        // The content pane and every tab panel use AbsoluteLayout; each component added gets its
        // own AbsoluteConstraints of four integer constants, and in every row the label and its
        // field share the second constant.
        getContentPane().setLayout(new AbsoluteLayout());

        this.contentPanel.setLayout(new BorderLayout());

        // All fonts use the family name in strings[10]; panels are set to size 11, while labels,
        // fields and the tab strip use size 12.
        this.tabbedPane.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));

        // Each tab panel gets the same compound border: a 3-pixel empty margin outside a titled
        // border.
        this.summaryPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3), BorderFactory.createTitledBorder("")));
        this.summaryPanel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 11));
        this.summaryPanel.setLayout(new AbsoluteLayout());

        // Summary-tab rows step down by 30 in the second constant (50, 80, 110, 140, 170); labels
        // are right-aligned so their text ends beside the field column.
        this.totalCountLabel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.totalCountLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.totalCountLabel.setText(strings[14]);
        this.summaryPanel.add(this.totalCountLabel, new AbsoluteConstraints(20, 50, 130, 20));

        // Read-only pattern repeated for every field: setEditable(false) stops typing,
        // setEnabled(false) also keeps the field out of focus traversal, and setDisabledTextColor
        // keeps the text black instead of the look and feel's greyed disabled colour.
        this.totalCountField.setEditable(false);
        this.totalCountField.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.totalCountField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.totalCountField.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.totalCountField.setEnabled(false);
        this.summaryPanel.add(this.totalCountField, new AbsoluteConstraints(160, 50, 100, 20));

        this.elapsedTimeLabel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.elapsedTimeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.elapsedTimeLabel.setText(strings[24]);
        this.summaryPanel.add(this.elapsedTimeLabel, new AbsoluteConstraints(20, 80, 130, 20));

        this.elapsedTimeField.setEditable(false);
        this.elapsedTimeField.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.elapsedTimeField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.elapsedTimeField.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.elapsedTimeField.setEnabled(false);
        this.summaryPanel.add(this.elapsedTimeField, new AbsoluteConstraints(160, 80, 100, 20));

        this.averageFirstLabel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.averageFirstLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        // The unit suffix is only appended when the control flag is off
        StringBuilder averageFirstText = (new StringBuilder()).append(strings[35]);
        // Three cases: with the flag set there is no suffix; otherwise strings[23] when metric and
        // strings[4] when not. With the flag off and metric on, the label reads strings[35]
        // followed by strings[23].
        String averageFirstUnit;
        if (flag) {
            averageFirstUnit = "";
        } else if (AppConfig.isMetric()) {
            averageFirstUnit = strings[23];
        } else {
            averageFirstUnit = strings[4];
        }

        this.averageFirstLabel.setText(averageFirstText.append(averageFirstUnit).toString());
        this.summaryPanel.add(this.averageFirstLabel, new AbsoluteConstraints(20, 110, 130, 20));

        this.averageFirstField.setEditable(false);
        this.averageFirstField.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.averageFirstField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.averageFirstField.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.averageFirstField.setEnabled(false);
        this.summaryPanel.add(this.averageFirstField, new AbsoluteConstraints(160, 110, 100, 20));

        this.averageSecondLabel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.averageSecondLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        // The label, builder and suffix locals are reassigned for each unit-bearing label below;
        // each block resets the suffix first, because with the flag set the previous label's
        // suffix would otherwise carry over.
        JLabel label = this.averageSecondLabel;
        StringBuilder labelText = (new StringBuilder()).append(strings[20]);
        String unitSuffix = "";
        if (!flag) {
            // Same rule as the first average label, written as a conditional expression; both
            // summary averages use the strings[23] and strings[4] pair.
            unitSuffix = AppConfig.isMetric() ? strings[23] : strings[4];
        }

        label.setText(labelText.append(unitSuffix).toString());
        this.summaryPanel.add(this.averageSecondLabel, new AbsoluteConstraints(20, 140, 130, 20));

        this.averageSecondField.setEditable(false);
        this.averageSecondField.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.averageSecondField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.averageSecondField.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.averageSecondField.setEnabled(false);
        this.summaryPanel.add(this.averageSecondField, new AbsoluteConstraints(160, 140, 100, 20));

        this.startDateLabel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.startDateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.startDateLabel.setText(strings[27]);
        this.summaryPanel.add(this.startDateLabel, new AbsoluteConstraints(20, 170, 130, 20));

        this.startDateField.setEditable(false);
        this.startDateField.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.startDateField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.startDateField.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.startDateField.setEnabled(false);
        this.summaryPanel.add(this.startDateField, new AbsoluteConstraints(160, 170, 100, 20));

        // Tabs appear in the order addTab is called, so this summary panel becomes the first tab
        // and is the one selected when the dialog opens.
        this.tabbedPane.addTab(strings[33], this.summaryPanel);

        this.totalsPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3), BorderFactory.createTitledBorder("")));
        this.totalsPanel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 11));
        this.totalsPanel.setLayout(new AbsoluteLayout());

        this.adjustedFirstLabel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.adjustedFirstLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        label = this.adjustedFirstLabel;
        labelText = (new StringBuilder()).append(strings[37]);
        unitSuffix = "";

        if (!flag) {
            // The totals tab uses a different suffix pair, strings[2] for metric and strings[16]
            // otherwise, for all four of its unit-bearing labels.
            unitSuffix = AppConfig.isMetric() ? strings[2] : strings[16];
        }

        label.setText(labelText.append(unitSuffix).toString());
        // On every tab after the first, each label's first and third constants add up to 190 and
        // each field's first constant is 200, so all labels end at the same point and every field
        // starts in one column; the summary tab uses 150 and 160 instead.
        this.totalsPanel.add(this.adjustedFirstLabel, new AbsoluteConstraints(10, 30, 180, 20));

        this.adjustedFirstField.setEditable(false);
        this.adjustedFirstField.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.adjustedFirstField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.adjustedFirstField.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.adjustedFirstField.setEnabled(false);
        this.totalsPanel.add(this.adjustedFirstField, new AbsoluteConstraints(200, 30, 60, 20));

        this.adjustedSecondLabel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.adjustedSecondLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        label = this.adjustedSecondLabel;
        labelText = (new StringBuilder()).append(strings[18]);
        unitSuffix = "";

        if (!flag) {
            unitSuffix = AppConfig.isMetric() ? strings[2] : strings[16];
        }

        label.setText(labelText.append(unitSuffix).toString());
        this.totalsPanel.add(this.adjustedSecondLabel, new AbsoluteConstraints(10, 60, 180, 20));

        this.adjustedSecondField.setEditable(false);
        this.adjustedSecondField.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.adjustedSecondField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.adjustedSecondField.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.adjustedSecondField.setEnabled(false);
        this.totalsPanel.add(this.adjustedSecondField, new AbsoluteConstraints(200, 60, 60, 20));

        this.adjustedThirdLabel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.adjustedThirdLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        // A second set of locals with different names serves the lower two unit-bearing rows; they
        // follow the same reset-then-choose pattern as above.
        JLabel lowerLabel = this.adjustedThirdLabel;
        StringBuilder lowerText = (new StringBuilder()).append(strings[17]);
        String lowerSuffix = "";

        if (!flag) {
            lowerSuffix = AppConfig.isMetric() ? strings[2] : strings[16];
        }

        lowerLabel.setText(lowerText.append(lowerSuffix).toString());
        // The second constant steps from 60 to 100 here, a larger step than the 30 between the
        // first two rows, which sets the lower rows apart as a group.
        this.totalsPanel.add(this.adjustedThirdLabel, new AbsoluteConstraints(10, 100, 180, 20));

        this.adjustedThirdField.setEditable(false);
        this.adjustedThirdField.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.adjustedThirdField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.adjustedThirdField.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.adjustedThirdField.setEnabled(false);
        this.totalsPanel.add(this.adjustedThirdField, new AbsoluteConstraints(200, 100, 60, 20));

        this.adjustedRateLabel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.adjustedRateLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        lowerLabel = this.adjustedRateLabel;
        lowerText = (new StringBuilder()).append(strings[21]);
        lowerSuffix = "";

        if (!flag) {
            lowerSuffix = AppConfig.isMetric() ? strings[2] : strings[16];
        }

        lowerLabel.setText(lowerText.append(lowerSuffix).toString());
        this.totalsPanel.add(this.adjustedRateLabel, new AbsoluteConstraints(10, 130, 180, 20));

        this.adjustedRateField.setEditable(false);
        this.adjustedRateField.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.adjustedRateField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.adjustedRateField.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.adjustedRateField.setEnabled(false);
        this.totalsPanel.add(this.adjustedRateField, new AbsoluteConstraints(200, 130, 60, 20));

        this.finalCountLabel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.finalCountLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        // The last two rows of this tab carry no unit suffix, so their text is taken straight from
        // the table whatever the flag or metric setting.
        this.finalCountLabel.setText(strings[34]);
        this.totalsPanel.add(this.finalCountLabel, new AbsoluteConstraints(20, 170, 170, 20));

        this.finalCountField.setEditable(false);
        this.finalCountField.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.finalCountField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.finalCountField.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.finalCountField.setEnabled(false);
        this.totalsPanel.add(this.finalCountField, new AbsoluteConstraints(200, 170, 60, 20));

        this.averageRateLabel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.averageRateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.averageRateLabel.setText(strings[5]);
        this.totalsPanel.add(this.averageRateLabel, new AbsoluteConstraints(20, 200, 170, 20));

        this.averageRateField.setEditable(false);
        this.averageRateField.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.averageRateField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.averageRateField.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.averageRateField.setEnabled(false);
        this.totalsPanel.add(this.averageRateField, new AbsoluteConstraints(200, 200, 60, 20));

        // Second tab.
        this.tabbedPane.addTab(strings[7], this.totalsPanel);

        this.ratiosPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3), BorderFactory.createTitledBorder("")));
        this.ratiosPanel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 11));
        this.ratiosPanel.setLayout(new AbsoluteLayout());

        this.rawTotalLabel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.rawTotalLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.rawTotalLabel.setText(strings[8]);
        // Ratio-tab rows come in groups of three, two and two (20/50/80, 120/150, 190/220), with
        // wider steps between the groups.
        this.ratiosPanel.add(this.rawTotalLabel, new AbsoluteConstraints(20, 20, 170, 20));

        this.rawTotalField.setEditable(false);
        this.rawTotalField.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.rawTotalField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.rawTotalField.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.rawTotalField.setEnabled(false);
        this.ratiosPanel.add(this.rawTotalField, new AbsoluteConstraints(200, 20, 60, 20));

        this.distanceTotalLabel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.distanceTotalLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.distanceTotalLabel.setText(strings[13]);
        this.ratiosPanel.add(this.distanceTotalLabel, new AbsoluteConstraints(20, 50, 170, 20));

        this.distanceTotalField.setEditable(false);
        this.distanceTotalField.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.distanceTotalField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.distanceTotalField.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.distanceTotalField.setEnabled(false);
        this.ratiosPanel.add(this.distanceTotalField, new AbsoluteConstraints(200, 50, 60, 20));

        this.ratioFirstLabel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.ratioFirstLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.ratioFirstLabel.setText(strings[22]);
        this.ratiosPanel.add(this.ratioFirstLabel, new AbsoluteConstraints(20, 80, 170, 20));

        this.ratioFirstField.setEditable(false);
        this.ratioFirstField.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.ratioFirstField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.ratioFirstField.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.ratioFirstField.setEnabled(false);
        this.ratiosPanel.add(this.ratioFirstField, new AbsoluteConstraints(200, 80, 60, 20));

        this.tTotalLabel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.tTotalLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.tTotalLabel.setText(strings[15]);
        this.ratiosPanel.add(this.tTotalLabel, new AbsoluteConstraints(20, 120, 170, 20));

        this.tTotalField.setEditable(false);
        this.tTotalField.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.tTotalField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.tTotalField.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.tTotalField.setEnabled(false);
        this.ratiosPanel.add(this.tTotalField, new AbsoluteConstraints(200, 120, 60, 20));

        this.eTotalLabel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.eTotalLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.eTotalLabel.setText(strings[36]);
        // This label starts at 0 with a third constant of 190, rather than 20 with 170, so it
        // still sums to 190 and lines up with its neighbours.
        this.ratiosPanel.add(this.eTotalLabel, new AbsoluteConstraints(0, 150, 190, 20));

        this.eTotalField.setEditable(false);
        this.eTotalField.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.eTotalField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.eTotalField.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.eTotalField.setEnabled(false);
        this.ratiosPanel.add(this.eTotalField, new AbsoluteConstraints(200, 150, 60, 20));

        this.ratioSecondLabel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.ratioSecondLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.ratioSecondLabel.setText(strings[28]);
        this.ratiosPanel.add(this.ratioSecondLabel, new AbsoluteConstraints(20, 190, 170, 20));

        this.ratioSecondField.setEditable(false);
        this.ratioSecondField.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.ratioSecondField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.ratioSecondField.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.ratioSecondField.setEnabled(false);
        this.ratiosPanel.add(this.ratioSecondField, new AbsoluteConstraints(200, 190, 60, 20));

        this.ratioThirdLabel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.ratioThirdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.ratioThirdLabel.setText(strings[0]);
        this.ratiosPanel.add(this.ratioThirdLabel, new AbsoluteConstraints(20, 220, 170, 20));

        this.ratioThirdField.setEditable(false);
        this.ratioThirdField.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.ratioThirdField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.ratioThirdField.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.ratioThirdField.setEnabled(false);
        this.ratiosPanel.add(this.ratioThirdField, new AbsoluteConstraints(200, 220, 60, 20));

        // Third tab.
        this.tabbedPane.addTab(strings[30], this.ratiosPanel);

        this.countsPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3), BorderFactory.createTitledBorder("")));
        this.countsPanel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 11));
        this.countsPanel.setLayout(new AbsoluteLayout());

        this.firstCountLabel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.firstCountLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.firstCountLabel.setText(strings[9]);
        // Count-tab rows run 20 to 110 in steps of 30, then 150 and 180, then 220 and 250.
        this.countsPanel.add(this.firstCountLabel, new AbsoluteConstraints(30, 20, 160, 20));

        this.firstCountField.setEditable(false);
        this.firstCountField.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.firstCountField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.firstCountField.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.firstCountField.setEnabled(false);
        this.countsPanel.add(this.firstCountField, new AbsoluteConstraints(200, 20, 60, 20));

        this.secondCountLabel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.secondCountLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.secondCountLabel.setText(strings[41]);
        this.countsPanel.add(this.secondCountLabel, new AbsoluteConstraints(30, 50, 160, 20));

        this.secondCountField.setEditable(false);
        this.secondCountField.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.secondCountField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.secondCountField.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.secondCountField.setEnabled(false);
        this.countsPanel.add(this.secondCountField, new AbsoluteConstraints(200, 50, 60, 20));

        this.thirdCountLabel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.thirdCountLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.thirdCountLabel.setText(strings[39]);
        this.countsPanel.add(this.thirdCountLabel, new AbsoluteConstraints(30, 80, 160, 20));

        this.thirdCountField.setEditable(false);
        this.thirdCountField.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.thirdCountField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.thirdCountField.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.thirdCountField.setEnabled(false);
        this.countsPanel.add(this.thirdCountField, new AbsoluteConstraints(200, 80, 60, 20));

        this.fourthCountLabel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.fourthCountLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.fourthCountLabel.setText(strings[25]);
        this.countsPanel.add(this.fourthCountLabel, new AbsoluteConstraints(30, 110, 160, 20));

        this.fourthCountField.setEditable(false);
        this.fourthCountField.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.fourthCountField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.fourthCountField.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.fourthCountField.setEnabled(false);
        this.countsPanel.add(this.fourthCountField, new AbsoluteConstraints(200, 110, 60, 20));

        this.firstTotalLabel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.firstTotalLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.firstTotalLabel.setText(strings[11]);
        this.countsPanel.add(this.firstTotalLabel, new AbsoluteConstraints(30, 150, 160, 20));

        this.firstTotalField.setEditable(false);
        this.firstTotalField.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.firstTotalField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.firstTotalField.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.firstTotalField.setEnabled(false);
        this.countsPanel.add(this.firstTotalField, new AbsoluteConstraints(200, 150, 60, 20));

        this.secondTotalLabel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.secondTotalLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.secondTotalLabel.setText(strings[6]);
        this.countsPanel.add(this.secondTotalLabel, new AbsoluteConstraints(30, 180, 160, 20));

        this.secondTotalField.setEditable(false);
        this.secondTotalField.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.secondTotalField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.secondTotalField.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.secondTotalField.setEnabled(false);
        this.countsPanel.add(this.secondTotalField, new AbsoluteConstraints(200, 180, 60, 20));

        this.extraValueLabel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.extraValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.extraValueLabel.setText(strings[29]);
        this.countsPanel.add(this.extraValueLabel, new AbsoluteConstraints(30, 220, 160, 20));

        this.extraValueField.setEditable(false);
        this.extraValueField.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.extraValueField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.extraValueField.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.extraValueField.setEnabled(false);
        this.countsPanel.add(this.extraValueField, new AbsoluteConstraints(200, 220, 60, 20));

        this.secondaryValueLabel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.secondaryValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.secondaryValueLabel.setText(strings[32]);
        this.countsPanel.add(this.secondaryValueLabel, new AbsoluteConstraints(30, 250, 160, 20));

        this.secondaryValueField.setEditable(false);
        this.secondaryValueField.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.secondaryValueField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.secondaryValueField.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.secondaryValueField.setEnabled(false);
        this.countsPanel.add(this.secondaryValueField, new AbsoluteConstraints(200, 250, 60, 20));

        // Fourth tab.
        this.tabbedPane.addTab(strings[1], this.countsPanel);

        this.detailsPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3), BorderFactory.createTitledBorder("")));
        this.detailsPanel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 11));
        this.detailsPanel.setLayout(new AbsoluteLayout());

        this.detailFirstLabel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.detailFirstLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.detailFirstLabel.setText(strings[19]);
        // The detail labels start at different first constants (70, 120, 50, 120) but each still
        // sums to 190 with its third constant.
        this.detailsPanel.add(this.detailFirstLabel, new AbsoluteConstraints(70, 50, 120, 20));

        this.detailFirstField.setEditable(false);
        this.detailFirstField.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.detailFirstField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.detailFirstField.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.detailFirstField.setEnabled(false);
        this.detailsPanel.add(this.detailFirstField, new AbsoluteConstraints(200, 50, 60, 20));

        this.detailSecondLabel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.detailSecondLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        // The second and fourth detail labels both use strings[31], so they always show identical
        // text.
        this.detailSecondLabel.setText(strings[31]);
        this.detailsPanel.add(this.detailSecondLabel, new AbsoluteConstraints(120, 80, 70, 20));

        this.detailSecondField.setEditable(false);
        this.detailSecondField.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.detailSecondField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.detailSecondField.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.detailSecondField.setEnabled(false);
        this.detailsPanel.add(this.detailSecondField, new AbsoluteConstraints(200, 80, 60, 20));

        this.detailThirdLabel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.detailThirdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.detailThirdLabel.setText(strings[40]);
        this.detailsPanel.add(this.detailThirdLabel, new AbsoluteConstraints(50, 130, 140, 20));

        this.detailThirdField.setEditable(false);
        this.detailThirdField.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.detailThirdField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.detailThirdField.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.detailThirdField.setEnabled(false);
        this.detailsPanel.add(this.detailThirdField, new AbsoluteConstraints(200, 130, 60, 20));

        this.detailFourthLabel.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.detailFourthLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.detailFourthLabel.setText(strings[31]);
        this.detailsPanel.add(this.detailFourthLabel, new AbsoluteConstraints(120, 160, 70, 20));

        this.detailFourthField.setEditable(false);
        this.detailFourthField.setFont(new java.awt.Font(strings[10], java.awt.Font.PLAIN, 12));
        this.detailFourthField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.detailFourthField.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.detailFourthField.setEnabled(false);
        this.detailsPanel.add(this.detailFourthField, new AbsoluteConstraints(200, 160, 60, 20));

        // Fifth and last tab.
        this.tabbedPane.addTab(strings[3], this.detailsPanel);

        // The tab strip goes into the content panel's BorderLayout under the constraint held in
        // strings[26].
        this.contentPanel.add(this.tabbedPane, strings[26]);

        // Only the content panel is added to the content pane, with constraints 0, 0, 300, 350.
        getContentPane().add(this.contentPanel, new AbsoluteConstraints(0, 0, 300, 350));

        // Sizes the dialog from its components' preferred sizes; the constructor's setLocation
        // call depends on this having run.
        pack();
    }

    /**
     * Packs again on every resize, so a size the user drags to is replaced by the packed size. A
     * resize event is only raised when the size actually changes, so a pack that lands on the same
     * size does not trigger this handler again.
     */
    private void onComponentResized(ComponentEvent event) {
        this.pack();
    }

    /**
     * Component fields, all created in initComponents and written only during construction;
     * populateValues sets the text of every field.
     */
    private JLabel averageFirstLabel;
    private JTextField averageFirstField;
    private JLabel averageSecondLabel;
    private JTextField averageSecondField;
    private JTextField elapsedTimeField;
    private JLabel elapsedTimeLabel;
    private JPanel detailsPanel;
    private JPanel totalsPanel;
    private JLabel extraValueLabel;
    private JTextField extraValueField;
    private JLabel averageRateLabel;
    private JTextField averageRateField;
    private JLabel adjustedRateLabel;
    private JTextField adjustedRateField;
    private JLabel firstCountLabel;
    private JTextField firstCountField;
    private JLabel secondaryValueLabel;
    private JTextField secondaryValueField;
    private JLabel finalCountLabel;
    private JTextField finalCountField;
    private JLabel adjustedFirstLabel;
    private JTextField adjustedFirstField;
    private JLabel detailSecondLabel;
    private JTextField detailSecondField;
    private JLabel detailFirstLabel;
    private JTextField detailFirstField;
    private JLabel firstTotalLabel;
    private JTextField firstTotalField;
    private JLabel secondTotalLabel;
    private JTextField secondTotalField;
    private JLabel detailFourthLabel;
    private JTextField detailFourthField;
    private JLabel detailThirdLabel;
    private JTextField detailThirdField;
    private JLabel startDateLabel;
    private JTextField startDateField;
    private JLabel distanceTotalLabel;
    private JTextField distanceTotalField;
    private JLabel eTotalLabel;
    private JTextField eTotalField;
    private JLabel adjustedThirdLabel;
    private JTextField adjustedThirdField;
    private JLabel adjustedSecondLabel;
    private JTextField adjustedSecondField;
    private JLabel ratioFirstLabel;
    private JTextField ratioFirstField;
    private JLabel rawTotalLabel;
    private JTextField rawTotalField;
    private JLabel secondCountLabel;
    private JTextField secondCountField;
    private JLabel ratioSecondLabel;
    private JTextField ratioSecondField;
    private JLabel ratioThirdLabel;
    private JTextField ratioThirdField;
    private JLabel tTotalLabel;
    private JTextField tTotalField;
    private JPanel summaryPanel;
    private JPanel ratiosPanel;
    private JPanel countsPanel;
    private JPanel contentPanel;
    private JTabbedPane tabbedPane;
    private JLabel fourthCountLabel;
    private JTextField fourthCountField;
    private JLabel totalCountLabel;
    private JTextField totalCountField;
    private JLabel thirdCountLabel;
    private JTextField thirdCountField;

    /**
     * Reads every value from one new JumpStatistics and writes it as text using three formatters
     * built from the default locale: a short date, a number with exactly one fraction digit, and
     * an integer format that rounds. Divisions are guarded either by a zero check that leaves the
     * result at 0.0 or by Math.max with 1.0 on the divisor.
     */
    private void populateValues() {
        // Same single read of the flag as in initComponents; it chooses the ratio branches below.
        boolean flag = AppConfig.controlFlag;

        // Every displayed number comes from this one instance, so all tabs show the same snapshot.
        JumpStatistics stats = new JumpStatistics();
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
        // The cast relies on NumberFormat.getInstance() returning a DecimalFormat for the default
        // locale.
        DecimalFormat fractionalFormat = (DecimalFormat)NumberFormat.getInstance();
        // Minimum and maximum both 1: 3 is shown as 3.0 and 2.46 as 2.5, with the locale's decimal
        // separator.
        fractionalFormat.setMinimumFractionDigits(1);
        fractionalFormat.setMaximumFractionDigits(1);
        // The integer format rounds half-even to a whole number, so 166.67 is shown as 167 and 2.5
        // as 2.
        NumberFormat integerFormat = NumberFormat.getIntegerInstance();

        this.totalCountField.setText(integerFormat.format(stats.highestJumpNumber));
        this.startDateField.setText(dateFormat.format(stats.lastJumpDate));
        // Splits seconds into hours, two minute digits and two second digits, each formatted on
        // its own so both digit pairs keep a leading zero. For 3725: 3725/3600 = 1; 3725/60 = 62,
        // 62 % 60 = 2, 2/10 = 0; 62 % 10 = 2; 3725 % 60 = 5, 5/10 = 0; 3725 % 10 = 5, giving
        // 1:02'05. Hours are not wrapped, so 90000 gives 25:00'00.
        this.elapsedTimeField.setText(integerFormat.format(stats.totalFreefallTime / 3600L) + ":" + integerFormat.format(stats.totalFreefallTime / 60L % 60L / 10L) + integerFormat.format(stats.totalFreefallTime / 60L % 10L) + "'" + integerFormat.format(stats.totalFreefallTime % 60L / 10L) + integerFormat.format(stats.totalFreefallTime % 10L));
        this.firstCountField.setText(integerFormat.format(stats.categoryOneCount));
        this.secondCountField.setText(integerFormat.format(stats.categoryTwoCount));
        this.thirdCountField.setText(integerFormat.format(stats.categoryThreeCount));
        this.fourthCountField.setText(integerFormat.format(stats.teamJumpCount));
        this.firstTotalField.setText(integerFormat.format(stats.jumpsLastMonth));
        this.secondTotalField.setText(integerFormat.format(stats.jumpsLastYear));
        this.rawTotalField.setText(integerFormat.format(stats.totalMalfunctions));
        this.distanceTotalField.setText(integerFormat.format(stats.lastMalfunctionJumpNumber));
        // The ratio locals are reused for all three ratio fields, and ratio is reset to 0.0 before
        // each one so a skipped branch shows 0.
        JTextField ratioField = this.ratioFirstField;
        NumberFormat ratioFormat = integerFormat;
        double ratio = 0.0D;
        if (flag) {
            ratio = stats.totalMalfunctions / (stats.totalMalfunctions * 1.0);
        } else if (stats.totalMalfunctions != 0) {
            ratio = stats.highestJumpNumber / (stats.totalMalfunctions * 1.0);
        }

        ratioField.setText(ratioFormat.format(ratio));
        // Flagged malfunction count and the jump number stored alongside it, both as whole
        // numbers.
        this.tTotalField.setText(integerFormat.format(stats.totalFlaggedMalfunctions));
        this.eTotalField.setText(integerFormat.format(stats.lastFlaggedJumpNumber));
        ratioField = this.ratioSecondField;
        ratioFormat = integerFormat;
        ratio = 0.0D;
        if (flag) {
            ratio = stats.totalFlaggedMalfunctions / (stats.totalFlaggedMalfunctions * 1.0);
        } else if (stats.totalFlaggedMalfunctions != 0) {
            // Same rule for flagged malfunctions: jump number 500 with 2 flagged gives 250.
            ratio = stats.highestJumpNumber / (stats.totalFlaggedMalfunctions * 1.0);
        }

        ratioField.setText(ratioFormat.format(ratio));
        ratioField = this.ratioThirdField;
        ratio = 0.0D;
        if (flag) {
            ratio = stats.totalFlaggedMalfunctions / (stats.totalFlaggedMalfunctions * 1.0);
        } else if (stats.totalFlaggedMalfunctions != 0) {
            // The third ratio divides total malfunctions by flagged ones and, unlike the other
            // two, uses the one-decimal format: 5 and 2 give 2.5.
            ratio = stats.totalMalfunctions / (stats.totalFlaggedMalfunctions * 1.0);
        }

        ratioField.setText(fractionalFormat.format(ratio));
        // Base64Codec.convertAverage receives the same isMetric() result that picked this label's
        // suffix, and its result is shown with one decimal.
        this.averageFirstField.setText(fractionalFormat.format(Base64Codec.convertAverage(AppConfig.isMetric(), stats.estimatedFreefallDistance)));
        this.averageSecondField.setText(fractionalFormat.format(Base64Codec.convertAverage(AppConfig.isMetric(), stats.estimatedOpenAltitude)));
        // Note the pairing: the extra-value field shows secondKeyMatches and the secondary-value
        // field shows firstKeyMatches.
        this.extraValueField.setText(integerFormat.format(stats.secondKeyMatches));
        this.secondaryValueField.setText(integerFormat.format(stats.firstKeyMatches));
        // The four unit-bearing totals values pass through Base64Codec.altitude with the metric
        // setting before integer rounding; their labels carry the strings[2] or strings[16]
        // suffix.
        this.adjustedFirstField.setText(integerFormat.format(Base64Codec.altitude(AppConfig.isMetric(), stats.maxExitAltitude)));
        this.adjustedSecondField.setText(integerFormat.format(Base64Codec.altitude(AppConfig.isMetric(), stats.minOpenAltitude)));
        this.adjustedThirdField.setText(integerFormat.format(Base64Codec.altitude(AppConfig.isMetric(), stats.maxFreefallDistance)));
        // Math.max(jumpCount, 1.0) keeps the divisor at least 1, so with no jumps the total itself
        // is passed on instead of dividing by zero; 1,200,000 over 400 jumps gives 3000 before
        // conversion.
        this.adjustedRateField.setText(integerFormat.format(Base64Codec.altitude(AppConfig.isMetric(), stats.totalFreefallDistance / Math.max(stats.jumpCount, 1.0))));
        this.finalCountField.setText(integerFormat.format(stats.maxFreefallTime));
        // Same guard for average logged time, with no unit conversion: 18,000 over 400 jumps gives
        // 45.
        this.averageRateField.setText(integerFormat.format(stats.loggedFreefallTime / Math.max(stats.jumpCount, 1.0)));
        // Best values and the jump numbers they occurred on fill the details tab in row order.
        this.detailFirstField.setText(integerFormat.format(stats.bestPoints));
        this.detailSecondField.setText(integerFormat.format(stats.bestPointsJumpNumber));
        this.detailThirdField.setText(integerFormat.format(stats.bestSize));
        this.detailFourthField.setText(integerFormat.format(stats.bestSizeJumpNumber));
    }

    /**
     * Window-closing handler; it closes the same way as every other route, by calling closeDialog.
     */
    private void onWindowClosing(WindowEvent event) {
        this.closeDialog();
    }

    /**
     * Disposes the dialog, then clears the dialog-open flag in the AppContext singleton; the
     * window-closing handler and requestClose both end here, so that state is reset on either
     * route.
     */
    private void closeDialog() {
        this.dispose();
        AppContext.getInstance().setDialogOpen(false);
    }

    /**
     * Static entry points let helper classes that hold only a StatisticsDialog reference call the
     * private instance methods.
     */
    static void requestClose(StatisticsDialog dialog) {
        dialog.closeDialog();
    }

    /**
     * Forwards a window-closing event to the private handler.
     */
    static void dispatchWindowClosing(StatisticsDialog dialog, WindowEvent event) {
        dialog.onWindowClosing(event);
    }

    /**
     * Forwards a resize event to the private handler, which re-packs the dialog.
     */
    static void dispatchComponentResized(StatisticsDialog dialog, ComponentEvent event) {
        dialog.onComponentResized(event);
    }

    /**
     * Decoded UI text indexed by number; filled once by the static block when the class loads,
     * before any constructor runs.
     */
    private static final String[] strings;
    static {
        // The 43 entries cover indexes 0 to 42, and every strings[...] index used in this class
        // refers to a position here, so entries must not be reordered.
        String[] encoded = {
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "\u0048\u0057\u0052\u005f\u0031\u0079", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", ""
        }; // [26] "Center"
        // Every entry is decoded with this same key, so an encoded entry only decodes correctly if
        // it was produced with exactly these values.
        char[] key = { 11, 50, 60, 43, 84 };

        // Each UI string is stored XOR-ed with the repeating five-char key
        strings = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            // toCharArray returns a new array, so the XOR below works on a copy and leaves the
            // encoded entries unchanged.
            char[] content = encoded[index].toCharArray();
            for (int position = 0; position < content.length; position++) {
                // The key index wraps with position % 5, so position 7 uses key[2]; applying the
                // same XOR twice restores the input, so one loop both encodes and decodes.
                content[position] = (char) (content[position] ^ key[position % 5]);
            }
            // intern() returns the pooled instance of each decoded string, so equal text shares
            // one object.
            strings[index] = new String(content).intern();
        }
    }

}

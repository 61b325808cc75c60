package seldanor;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SpinnerDateModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeListener;
import javax.swing.text.DefaultFormatter;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

class RecordEditDialog extends JDialog {

    private SpinnerDateModel dateModel5;

    private SpinnerDateModel dateModel1;

    private SpinnerDateModel dateModel2;

    private SpinnerDateModel dateModel3;

    private SpinnerDateModel dateModel4;

    private SpinnerNumberModel countModel;

    private ChangeListener spinnerChangeListener = new ToggleStateListener(this);
    private KeyAdapter keyHandler = new RecordEditKeyAdapter(this);
    private boolean updating = false;
    private JSpinner dateSpinner4;
    private JLabel row4Sep;
    private JLabel row4Label;
    private JTextField row4Text1;
    private JLabel row4Dash;
    private JTextField row4Text2;
    private JComboBox recordCombo;
    private JLabel recordLabel;
    private JCheckBox activeBox;
    private JButton newButton;
    private JButton editButton;
    private JButton closeButton;
    private JButton deleteButton;
    private JPanel contentPanel;
    private JButton okButton;
    private JPanel fieldsPanel;
    private JSpinner dateSpinner1;
    private JLabel row1Sep;
    private JLabel row1Label;
    private JTextField row1Text1;
    private JLabel row1Dash;
    private JTextField row1Text2;
    private JSpinner dateSpinner2;
    private JLabel row2Sep;
    private JLabel row2Label;
    private JTextField row2Text1;
    private JLabel row2Dash;
    private JTextField row2Text2;
    private JFormattedTextField row2Number;
    private JLabel row2NumSep;
    private JLabel statusLabel1;
    private JLabel row6Label;
    private JSpinner countSpinner;
    private JSpinner dateSpinner3;
    private JLabel row3Sep;
    private JLabel row5Label;
    private JSpinner dateSpinner5;
    private JLabel row3Label;
    private JTextField row3Text1;
    private JLabel row3Dash;
    private JTextField row3Text2;
    private JFormattedTextField row3Number;
    private JLabel row3NumSep;
    private JLabel statusLabel2;
    private JLabel titleLabel;
    private JTextField statusField;
    private static final String[] strings;

    static {
        String[] encoded = {"", "", "", "\u0077\u000f", "", "", "", "", "", "", "", "", "", "", "\u006b\u0025\u000b\u004f", "", "\u0076\u0021\n", "", "", "", "\u007b\u0028\u0012\u0059\u0024",
                "", "\u007c\u0021\u0011\u004f\u0035\u005d", "\u004a\u002d\u001a\u0059"}; // [3] "OK", [14] "Save", [16] "New", [20] "Close", [22] "Delete", [23] "rigs"
        strings = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            strings[index] = decode(encoded[index]);
        }
    }

    /**
     * Reverses the XOR masking applied to the string table.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 5) {
                case 0:
                    mask = 56;
                    break;
                case 1:
                    mask = 68;
                    break;
                case 2:
                    mask = 125;
                    break;
                case 3:
                    mask = 42;
                    break;
                default:
                    mask = 65;
                    break;
            }
            chars[index] = (char) (chars[index] ^ mask);
        }
        return new String(chars).intern();
    }

    private void onEditEnabled(ActionEvent e) {
        this.editButton.setEnabled(true);
        this.okButton.setEnabled(true);
        this.recordCombo.setEnabled(false);
    }

    RecordEditDialog(Frame frame) {
        super(frame);
        buildUi();
        for (Component f : fieldsPanel.getComponents()) {
            if (f instanceof JTextField) {
                ((JTextField) f).addKeyListener(keyHandler);
            } else if (f instanceof JSpinner) {
                ((DefaultFormatter) ((JFormattedTextField) ((JSpinner) f).getEditor().getComponent(0))
                        .getFormatter()).setCommitsOnValidEdit(true);
                ((JSpinner) f)
                        .addChangeListener(new ToggleStateListener(this));
            }
        }
        setLocation(AppConfig.locationFor(frame, this));
        populateRecords(null);
        SpinnerUtils.configure(dateSpinner1, false);
        SpinnerUtils.configure(dateSpinner2, false);
        SpinnerUtils.configure(dateSpinner3, false);
        SpinnerUtils.configure(dateSpinner4, false);
        SpinnerUtils.configure(dateSpinner5, false);
        SpinnerUtils.attach(spinnerChangeListener);
        getRootPane().registerKeyboardAction(new RecordEditDialogEscapeAction(this),
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        getRootPane().registerKeyboardAction(
                new HelpAction(strings[1]),
                KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    private void populateRecords(JumpRecord selected) {
        this.recordCombo.removeAllItems();
        for (JumpRecord r : PlayerProfile.getInstance().getEquipments().getEquipments()) {
            if ((r != null) && (r.toString() != null) && !r.toString().isEmpty()) {
                this.recordCombo.addItem(r);
            }
        }
        if (selected != null) {
            this.recordCombo.setSelectedItem(selected);
        } else {
            this.recordCombo.setSelectedIndex(this.recordCombo.getItemCount() - 1);
        }
    }

    private void loadFields(JumpRecord record) {
        this.updating = true;
        this.row1Text1.setText(((record == null) || (record.hn == null)) ? "" : record.hn);
        this.row1Text2.setText(((record == null) || (record.hnS == null)) ? "" : record.hnS);
        this.dateModel1.setValue(((record == null)) ? new Date(new Date().getYear(), new Date().getMonth(),
                new Date().getDate())
                : record.getHarnessDateValue());
        this.row2Text1.setText(((record == null) || (record.m == null)) ? "" : record.m);
        this.row2Number.setText(((record == null) || (record.mSi == null)) ? "" : record.mSi);
        this.row2Text2.setText(((record == null) || (record.mSe == null)) ? "" : record.mSe);
        this.dateModel2.setValue(((record == null)) ? new Date(new Date().getYear(), new Date().getMonth(),
                new Date().getDate())
                : record.getMainDateValue());
        this.row3Text1.setText(((record == null) || (record.r == null)) ? "" : record.r);
        this.row3Number.setText(((record == null) || (record.rSi == null)) ? "" : record.rSi);
        this.row3Text2.setText(((record == null) || (record.rSe == null)) ? "" : record.rSe);
        this.dateModel3.setValue(((record == null)) ? new Date(new Date().getYear(), new Date().getMonth(),
                new Date().getDate())
                : record.getReserveDateValue());
        this.row4Text1.setText(((record == null) || (record.a == null)) ? "" : record.a);
        this.row4Text2.setText(((record == null) || (record.aS == null)) ? "" : record.aS);
        this.dateModel4.setValue(((record == null)) ? new Date(new Date().getYear(), new Date().getMonth(),
                new Date().getDate())
                : record.getAadDateValue());
        this.activeBox.setSelected(((record == null)) ? true : record.ac);
        this.dateModel5.setValue(((record == null)) ? new Date(new Date().getYear(), new Date().getMonth(),
                new Date().getDate())
                : record.getInspectionTime());
        this.countModel.setValue(((record == null) || (record.pj == null)) ? 0 : record.pj);
        this.deleteButton.setEnabled((record != null) && !record.isListed());
        this.editButton.setEnabled(false);
        this.recordCombo.setEnabled(true);
        this.updating = false;
    }

    /**
     * Fill in the GUI components.
     */
    private void buildUi() {

        statusLabel1 = new JLabel();
        statusLabel2 = new JLabel();
        titleLabel = new JLabel();
        statusField = new JTextField();
        {
            contentPanel = new JPanel();
            {
                fieldsPanel = new JPanel();
                {
                    row1Label = new JLabel();
                    row1Text1 = new JTextField();
                    row1Dash = new JLabel();
                    row1Text2 = new JTextField();
                    row1Sep = new JLabel();
                    dateSpinner1 = new JSpinner();
                    row2Label = new JLabel();
                    row2Text1 = new JTextField();
                    row2Number = new JFormattedTextField(
                            BuildFlags.createFormatter(RecordEditDialog.strings[6]));
                    row2Dash = new JLabel();
                    row2Text2 = new JTextField();
                    row2NumSep = new JLabel();
                    row2Sep = new JLabel();
                    dateSpinner2 = new JSpinner();
                    row3Label = new JLabel();
                    row3Text1 = new JTextField();
                    row3Number = new JFormattedTextField(
                            BuildFlags.createFormatter(RecordEditDialog.strings[6]));
                    row3Dash = new JLabel();
                    row3Text2 = new JTextField();
                    row3NumSep = new JLabel();
                    row3Sep = new JLabel();
                    dateSpinner3 = new JSpinner();
                    row4Label = new JLabel();
                    row4Text1 = new JTextField();
                    row4Dash = new JLabel();
                    row4Text2 = new JTextField();
                    row4Sep = new JLabel();
                    dateSpinner4 = new JSpinner();
                    activeBox = new JCheckBox();
                    row5Label = new JLabel();
                    dateSpinner5 = new JSpinner();
                    row6Label = new JLabel();
                    countSpinner = new JSpinner();
                    recordLabel = new JLabel();
                    recordCombo = new JComboBox();
                    newButton = new JButton();
                    deleteButton = new JButton();
                    editButton = new JButton();
                    okButton = new JButton();
                    closeButton = new JButton();
                }
            }
        }

        statusLabel1.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 10));
        statusLabel1.setHorizontalAlignment(JLabel.RIGHT);
        statusLabel1.setText("");

        statusLabel2.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 10));
        statusLabel2.setHorizontalAlignment(JLabel.RIGHT);
        statusLabel2.setText("");

        titleLabel.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
        titleLabel.setHorizontalAlignment(JLabel.RIGHT);
        titleLabel.setText(RecordEditDialog.strings[5]);

        statusField.setEditable(false);
        statusField.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
        statusField.setHorizontalAlignment(SwingConstants.RIGHT);
        statusField.setText("");

        setTitle(RecordEditDialog.strings[12]);
        setIconImage(new ImageIcon(getClass().getResource(RecordEditDialog.strings[10])).getImage());
        setModal(true);
        setName(getTitle());
        addWindowListener(new RecordEditDialogCloseAdapter(this));
        addComponentListener(new ResizeListener(this));
        getContentPane().setLayout(new AbsoluteLayout());

        {
            // contentPanel
            contentPanel.setLayout(new AbsoluteLayout());
            {
                // fieldsPanel
                fieldsPanel.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                fieldsPanel.setOpaque(false);
                fieldsPanel.setLayout(new AbsoluteLayout());
                {
                    // row1Label
                    row1Label.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    row1Label.setHorizontalAlignment(SwingConstants.RIGHT);
                    row1Label.setText(RecordEditDialog.strings[19]);
                    fieldsPanel.add(row1Label, new AbsoluteConstraints(20, 20, 60, 20));
                }
                {
                    // row1Text1
                    row1Text1.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    fieldsPanel.add(row1Text1, new AbsoluteConstraints(90, 20, 120, 20));
                }
                {
                    // row1Dash
                    row1Dash.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    row1Dash.setHorizontalAlignment(SwingConstants.RIGHT);
                    row1Dash.setText(RecordEditDialog.strings[15]);
                    fieldsPanel.add(row1Dash, new AbsoluteConstraints(280, 20, 60, 20));
                }
                {
                    // row1Text2
                    row1Text2.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    fieldsPanel.add(row1Text2, new AbsoluteConstraints(350, 20, 130, 20));
                }
                {
                    // row1Sep
                    row1Sep.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    row1Sep.setHorizontalAlignment(SwingConstants.LEFT);
                    row1Sep.setText(RecordEditDialog.strings[21]);
                    fieldsPanel.add(row1Sep, new AbsoluteConstraints(500, 20, 30, 20));
                }
                {
                    // row1Date
                    dateSpinner1.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    dateSpinner1.setModel(dateModel1 = new SpinnerDateModel(new Date(
                            new Date().getYear(), new Date().getMonth(), new Date().getDate()), null, null, Calendar.DAY_OF_MONTH));
                    dateSpinner1.setEditor(new JSpinner.DateEditor(dateSpinner1,
                            ((SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT)).toPattern()));
                    fieldsPanel.add(dateSpinner1, new AbsoluteConstraints(540, 20, 80, 22));
                }
                {
                    // row2Label
                    row2Label.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    row2Label.setHorizontalAlignment(SwingConstants.RIGHT);
                    row2Label.setText(RecordEditDialog.strings[18]);
                    fieldsPanel.add(row2Label, new AbsoluteConstraints(20, 50, 60, 20));
                }
                {
                    // row2Text1
                    row2Text1.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    fieldsPanel.add(row2Text1, new AbsoluteConstraints(90, 50, 120, 20));
                }
                {
                    // row2NumSep
                    row2NumSep.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    row2NumSep.setHorizontalAlignment(SwingConstants.RIGHT);
                    row2NumSep.setText(RecordEditDialog.strings[2]);
                    fieldsPanel.add(row2NumSep, new AbsoluteConstraints(250, 50, 20, 20));
                }
                {
                    // row2Number
                    row2Number.setFormatterFactory(
                            new DefaultFormatterFactory(new NumberFormatter(NumberFormat.getIntegerInstance())));
                    row2Number.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    fieldsPanel.add(row2Number, new AbsoluteConstraints(220, 50, 30, 20));
                }
                {
                    // row2Dash
                    row2Dash.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    row2Dash.setHorizontalAlignment(SwingConstants.RIGHT);
                    row2Dash.setText(RecordEditDialog.strings[15]);
                    fieldsPanel.add(row2Dash, new AbsoluteConstraints(280, 50, 60, 20));
                }
                {
                    // row2Text2
                    row2Text2.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    fieldsPanel.add(row2Text2, new AbsoluteConstraints(350, 50, 130, 20));
                }
                {
                    // row2Sep
                    row2Sep.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    row2Sep.setHorizontalAlignment(SwingConstants.LEFT);
                    row2Sep.setText(RecordEditDialog.strings[21]);
                    fieldsPanel.add(row2Sep, new AbsoluteConstraints(500, 50, 30, 20));
                }
                {
                    // row2Date
                    dateSpinner2.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    dateSpinner2.setModel(dateModel2 = new SpinnerDateModel(new Date(
                            new Date().getYear(), new Date().getMonth(), new Date().getDate()), null, null, Calendar.DAY_OF_MONTH));
                    dateSpinner2.setEditor(new JSpinner.DateEditor(dateSpinner2,
                            ((SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT)).toPattern()));
                    fieldsPanel.add(dateSpinner2, new AbsoluteConstraints(540, 50, 80, 22));
                }
                {
                    // row3Label
                    row3Label.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    row3Label.setHorizontalAlignment(SwingConstants.RIGHT);
                    row3Label.setText(RecordEditDialog.strings[13]);
                    fieldsPanel.add(row3Label, new AbsoluteConstraints(20, 80, 60, 20));
                }
                {
                    // row3Text1
                    row3Text1.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    fieldsPanel.add(row3Text1, new AbsoluteConstraints(90, 80, 120, 20));
                }
                {
                    // row3NumSep
                    row3NumSep.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    row3NumSep.setHorizontalAlignment(SwingConstants.RIGHT);
                    row3NumSep.setText(RecordEditDialog.strings[2]);
                    fieldsPanel.add(row3NumSep, new AbsoluteConstraints(250, 80, 20, 20));
                }
                {
                    // row3Number
                    row3Number.setFormatterFactory(
                            new DefaultFormatterFactory(new NumberFormatter(NumberFormat.getIntegerInstance())));
                    row3Number.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    fieldsPanel.add(row3Number, new AbsoluteConstraints(220, 80, 30, 20));
                }
                {
                    // row3Dash
                    row3Dash.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    row3Dash.setHorizontalAlignment(SwingConstants.RIGHT);
                    row3Dash.setText(RecordEditDialog.strings[15]);
                    fieldsPanel.add(row3Dash, new AbsoluteConstraints(280, 80, 60, 20));
                }
                {
                    // row3Text2
                    row3Text2.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    fieldsPanel.add(row3Text2, new AbsoluteConstraints(350, 80, 130, 20));
                }
                {
                    // row3Sep
                    row3Sep.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    row3Sep.setHorizontalAlignment(SwingConstants.LEFT);
                    row3Sep.setText(RecordEditDialog.strings[21]);
                    fieldsPanel.add(row3Sep, new AbsoluteConstraints(500, 80, 30, 20));
                }
                {
                    // row3Date
                    dateSpinner3.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    dateSpinner3.setModel(dateModel3 = new SpinnerDateModel(new Date(
                            new Date().getYear(), new Date().getMonth(), new Date().getDate()), null, null, Calendar.DAY_OF_MONTH));
                    dateSpinner3.setEditor(new JSpinner.DateEditor(dateSpinner3,
                            ((SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT)).toPattern()));
                    fieldsPanel.add(dateSpinner3, new AbsoluteConstraints(540, 80, 80, 22));
                }
                {
                    // row4Label
                    row4Label.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    row4Label.setHorizontalAlignment(SwingConstants.RIGHT);
                    row4Label.setText(RecordEditDialog.strings[9]);
                    fieldsPanel.add(row4Label, new AbsoluteConstraints(20, 110, 60, 20));
                }
                {
                    // row4Text1
                    row4Text1.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    fieldsPanel.add(row4Text1, new AbsoluteConstraints(90, 110, 120, 20));
                }
                {
                    // row4Dash
                    row4Dash.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    row4Dash.setHorizontalAlignment(SwingConstants.RIGHT);
                    row4Dash.setText(RecordEditDialog.strings[15]);
                    fieldsPanel.add(row4Dash, new AbsoluteConstraints(280, 110, 60, 20));
                }
                {
                    // row4Text2
                    row4Text2.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    fieldsPanel.add(row4Text2, new AbsoluteConstraints(350, 110, 130, 20));
                }
                {
                    // row4Sep
                    row4Sep.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    row4Sep.setHorizontalAlignment(SwingConstants.LEFT);
                    row4Sep.setText(RecordEditDialog.strings[21]);
                    fieldsPanel.add(row4Sep, new AbsoluteConstraints(500, 110, 30, 20));
                }
                {
                    // row4Date
                    dateSpinner4.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    dateSpinner4.setModel(dateModel4 = new SpinnerDateModel(new Date(
                            new Date().getYear(), new Date().getMonth(), new Date().getDate()), null, null, Calendar.DAY_OF_MONTH));
                    dateSpinner4.setEditor(new JSpinner.DateEditor(dateSpinner4,
                            ((SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT)).toPattern()));
                    fieldsPanel.add(dateSpinner4, new AbsoluteConstraints(540, 110, 80, 22));
                }
                {
                    // activeBox
                    activeBox.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 11));
                    activeBox.setSelected(true);
                    activeBox.setText(RecordEditDialog.strings[11]);
                    activeBox
                            .addActionListener(new RecordEditDialogEnableListener(this));
                    fieldsPanel.add(activeBox, new AbsoluteConstraints(90, 170, 110, -1));
                }
                {
                    // row5Label
                    row5Label.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    row5Label.setHorizontalAlignment(SwingConstants.RIGHT);
                    row5Label.setText(RecordEditDialog.strings[17]);
                    fieldsPanel.add(row5Label, new AbsoluteConstraints(170, 140, 170, 20));
                }
                {
                    // row5Date
                    dateSpinner5.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    dateSpinner5.setModel(dateModel5 = new SpinnerDateModel(new Date(
                            new Date().getYear(), new Date().getMonth(), new Date().getDate()), null, null, Calendar.DAY_OF_MONTH));
                    dateSpinner5.setEditor(new JSpinner.DateEditor(dateSpinner5,
                            ((SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT)).toPattern()));
                    fieldsPanel.add(dateSpinner5, new AbsoluteConstraints(350, 140, 80, 22));
                }
                {
                    // row6Label
                    row6Label.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    row6Label.setHorizontalAlignment(SwingConstants.RIGHT);
                    row6Label.setText(RecordEditDialog.strings[7]);
                    fieldsPanel.add(row6Label, new AbsoluteConstraints(170, 170, 170, 20));
                }
                {
                    // countSpinner
                    countSpinner.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                    countSpinner.setModel(countModel = new SpinnerNumberModel(0, 0, 9999, 1));
                    countSpinner.setEditor(new JSpinner.NumberEditor(countSpinner));
                    fieldsPanel.add(countSpinner, new AbsoluteConstraints(350, 170, 80, 22));
                }
                contentPanel.add(fieldsPanel, new AbsoluteConstraints(5, 30, 630, 200));
            }
            {
                // Record label
                recordLabel.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                recordLabel.setHorizontalAlignment(SwingConstants.RIGHT);
                recordLabel.setText(RecordEditDialog.strings[8]);
                contentPanel.add(recordLabel, new AbsoluteConstraints(15, 15, 70, 20));
            }
            {
                // Record combo
                recordCombo.setModel(new DefaultComboBoxModel());
                recordCombo.addItemListener(new ItemChangeListener(this));
                contentPanel.add(recordCombo, new AbsoluteConstraints(95, 15, 530, -1));
            }
            {
                newButton.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                newButton.setText(RecordEditDialog.strings[16]);
                newButton.setMargin(new Insets(1, 1, 1, 1));
                newButton.setPreferredSize(new Dimension(67, 25));
                getRootPane().setDefaultButton(okButton);
                newButton.addActionListener(new RecordEditActionRelay(this));
                contentPanel.add(newButton, new AbsoluteConstraints(60, 240, 80, 25));
            }
            {
                deleteButton.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                deleteButton.setText(RecordEditDialog.strings[22]);
                deleteButton.setEnabled(false);
                deleteButton.setMargin(new Insets(1, 1, 1, 1));
                deleteButton.setPreferredSize(new Dimension(67, 25));
                getRootPane().setDefaultButton(okButton);
                deleteButton.addActionListener(new RecordEditDialogDeleteListener(this));
                contentPanel.add(deleteButton, new AbsoluteConstraints(150, 240, 80, 25));
            }

            {
                editButton.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                editButton.setText(RecordEditDialog.strings[14]);
                editButton.setEnabled(false);
                getRootPane().setDefaultButton(okButton);
                editButton
                        .addActionListener(new RecordEditDialogEditListener(this));
                contentPanel.add(editButton, new AbsoluteConstraints(300, 240, 80, 25));
            }
            {
                okButton.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                okButton.setText(RecordEditDialog.strings[3]);
                okButton.setEnabled(false);
                getRootPane().setDefaultButton(okButton);
                okButton.addActionListener(new RecordEditDialogOkListener(this));
                contentPanel.add(okButton, new AbsoluteConstraints(390, 240, 80, 25));
            }
            {
                closeButton.setFont(new Font(RecordEditDialog.strings[4], Font.PLAIN, 12));
                closeButton.setText(RecordEditDialog.strings[20]);
                closeButton.addActionListener(new RecordEditDialogCloseListener(this));
                contentPanel.add(closeButton, new AbsoluteConstraints(480, 240, 80, 25));
            }
        }
        getContentPane().add(contentPanel, new AbsoluteConstraints(0, 0, 640, 280));

        pack();
    }

    private void onResized(ComponentEvent ev) {
        pack();
    }

    private void onButtonClicked(ActionEvent ev) {
        String cmdtext = ev.getActionCommand();
        if (cmdtext.equals(newButton.getActionCommand())) {
            // Save as a new record.
            saveRecord(true);
        } else if (cmdtext.equals(deleteButton.getActionCommand())) {
            // Delete the currently-selected record.
            deleteRecord();
        } else if (cmdtext.equals(editButton.getActionCommand())) {
            // Save the currently-selected record.
            saveRecord(false);
        } else if (cmdtext.equals(okButton.getActionCommand())) {
            // Save and close the dialog.
            closeDialog(true);
        } else if (cmdtext.equals(closeButton.getActionCommand())) {
            // Close the dialog without saving.
            closeDialog(false);
        }
    }

    private void onWindowClosing(WindowEvent ev) {
        closeDialog(false);
    }

    void onSelectionChanged(ItemEvent ev) {
        if (this.recordCombo.getSelectedItem() != null) {
            loadFields((JumpRecord) this.recordCombo.getSelectedItem());
        }
    }

    private void saveRecord(boolean addNew) {
        JumpRecord record = null;
        if (addNew || (this.recordCombo.getSelectedItem() == null)) {
            record = new JumpRecord();
            record.n = ((this.recordCombo.getSelectedItem() != null) ? ((JumpRecord) this.recordCombo.getSelectedItem()).n : 1);
        } else {
            record = PlayerProfile.getInstance().getEquipments()
                    .getEquipment(((JumpRecord) this.recordCombo.getSelectedItem()).n.intValue());
        }
        record.hn = ((this.row1Text1.getText().trim().isEmpty()) ? null : this.row1Text1.getText().trim());
        record.hnS = ((this.row1Text2.getText().trim().isEmpty()) ? null : this.row1Text2.getText().trim());
        Calendar d = new GregorianCalendar(((Date) this.dateModel1.getValue()).getYear() + 1900,
                ((Date) this.dateModel1.getValue()).getMonth(),
                ((Date) this.dateModel1.getValue()).getDate());
        d.setTimeZone(TimeZone.getTimeZone(strings[0]));
        record.hnD = d;
        record.m = ((this.row2Text1.getText().trim().isEmpty()) ? null : this.row2Text1.getText().trim());
        record.mSi = ((this.row2Number.getText().trim().isEmpty()) ? null : this.row2Number.getText().trim().equals("") ? null : this.row2Number.getText().trim());
        record.mSe = ((this.row2Text2.getText().trim().isEmpty()) ? null : this.row2Text2.getText().trim());
        d = new GregorianCalendar(((Date) this.dateModel2.getValue()).getYear() + 1900,
                ((Date) this.dateModel2.getValue()).getMonth(),
                ((Date) this.dateModel2.getValue()).getDate());
        d.setTimeZone(TimeZone.getTimeZone(strings[0]));
        record.mD = d;
        record.r = ((this.row3Text1.getText().trim().isEmpty()) ? null : this.row3Text1.getText().trim());
        record.rSi = ((this.row3Number.getText().trim().isEmpty()) ? null : this.row3Number.getText().trim().equals("") ? null : this.row3Number.getText().trim());
        record.rSe = ((this.row3Text2.getText().trim().isEmpty()) ? null : this.row3Text2.getText().trim());
        d = new GregorianCalendar(((Date) this.dateModel3.getValue()).getYear() + 1900,
                ((Date) this.dateModel3.getValue()).getMonth(),
                ((Date) this.dateModel3.getValue()).getDate());
        d.setTimeZone(TimeZone.getTimeZone(strings[0]));
        record.rD = d;
        d = new GregorianCalendar(((Date) this.dateModel5.getValue()).getYear() + 1900,
                ((Date) this.dateModel5.getValue()).getMonth(),
                ((Date) this.dateModel5.getValue()).getDate());
        d.setTimeZone(TimeZone.getTimeZone(strings[0]));
        record.iD = d;
        record.a = ((this.row4Text1.getText().trim().isEmpty()) ? null : this.row4Text1.getText().trim());
        record.aS = ((this.row4Text2.getText().trim().isEmpty()) ? null : this.row4Text2.getText().trim());
        d = new GregorianCalendar(((Date) this.dateModel4.getValue()).getYear() + 1900,
                ((Date) this.dateModel4.getValue()).getMonth(),
                ((Date) this.dateModel4.getValue()).getDate());
        d.setTimeZone(TimeZone.getTimeZone(strings[0]));
        record.aD = d;
        record.ac = this.activeBox.isSelected();
        record.pj = (!((Integer) this.countModel.getValue()).equals(0) ? ((Integer) this.countModel.getValue()) : null);
        record.mod = new Date();
        if (!record.toString().replace(record.formatJumpNumber(), "").isEmpty()) {
            if (addNew || (this.recordCombo.getSelectedItem() == null)) {
                PlayerProfile.getInstance().getEquipments().addEquipment(record);
            } else {
                PlayerProfile.getInstance().getEquipments().setEquipment(record);
            }
        }
        finishSave(record);
        if (addNew) {
            this.okButton.setEnabled(true);
            this.closeButton.setEnabled(false);
        }
        this.closeButton.setEnabled(false);
    }

    private void deleteRecord() {
        if (this.recordCombo.getSelectedItem() == null) {
            return;
        }
        PlayerProfile.getInstance().getEquipments()
                .removeEquipment(((JumpRecord) this.recordCombo.getSelectedItem()).n.intValue());
        if (PlayerProfile.getInstance().getEquipments().getEquipments().isEmpty()) {
            loadFields(null);
        }
        populateRecords(null);
        Logbook.getInstance().markModified();
        this.okButton.setEnabled(true);
        this.closeButton.setEnabled(false);
    }

    private void finishSave(JumpRecord record) {
        loadFields(record);
        populateRecords(record);
        PropertyBroker.getInstance().firePropertyChange(this, strings[23], null);
        Logbook.getInstance().markModified();
        Registry.getInstance().refresh();
    }

    @Override
    public void dispose() {
        SpinnerUtils.detach(spinnerChangeListener);
        SpinnerUtils.release(dateSpinner1);
        SpinnerUtils.release(dateSpinner2);
        SpinnerUtils.release(dateSpinner3);
        SpinnerUtils.release(dateSpinner4);
        SpinnerUtils.release(dateSpinner5);
        super.dispose();
    }

    private void closeDialog(boolean promptSave) {
        if (promptSave) {
            saveRecord(false);
        }
        this.dispose();
        AppContext.getInstance().setBusy(false);
    }

    static void onButtonClicked(RecordEditDialog dialog, ActionEvent e) {
        dialog.onButtonClicked(e);
    }

    static void handleAction(RecordEditDialog dialog, ActionEvent e) {
        dialog.onButtonClicked(e);
    }

    static void onResized(RecordEditDialog dialog, ComponentEvent e) {
        dialog.onResized(e);
    }

    static void onEditEnabled(RecordEditDialog dialog, ActionEvent e) {
        dialog.onEditEnabled(e);
    }

    static void applyState(RecordEditDialog dialog, boolean save) {
        dialog.closeDialog(save);
    }

    static void dispatchWindowClosing(RecordEditDialog dialog, WindowEvent e) {
        dialog.onWindowClosing(e);
    }

    static JButton getEditButton(RecordEditDialog dialog) {
        return dialog.editButton;
    }

    static JButton getOkButton(RecordEditDialog dialog) {
        return dialog.okButton;
    }

    static JComboBox getRecordCombo(RecordEditDialog dialog) {
        return dialog.recordCombo;
    }

    static JComboBox getDisabledOnChange(RecordEditDialog dialog) {
        return dialog.recordCombo;
    }

    static boolean isUpdating(RecordEditDialog dialog) {
        return dialog.updating;
    }

}

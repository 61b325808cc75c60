package seldanor;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.Vector;
import java.util.logging.Level;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * Settings dialog with three tables edited through combo boxes.
 */
@SuppressWarnings("serial")
class SettingsDialog3 extends JDialog {
    private static ProgressModel host;
    private Task config;
    public JComboBox secondCombo;

    private JScrollPane secondScrollPane;

    private JTable secondTable;

    private JButton cancelButton;
    public JComboBox thirdCombo;

    private JScrollPane thirdScrollPane;

    private JTable thirdTable;
    public JComboBox valueCombo;
    public JComboBox nameCombo;
    private JScrollPane mainScrollPane;

    private JTable mainTable;

    private JButton okButton;
    public JComboBox typeCombo;

    private static final String[] strings;

    static {
        String[] encoded = {
            "\u002d\u0005\u006a\u0077\u0060\u000c\u0005\u007f\u0050\u006b\u0027\u001e\u0062\u0071", // [0] "comboBoxEdited"
            "", "", "", "\u0001\u0021", "", "", "", "", "", // [4] "OK"
            "", "", "\r\u000b\u0069\u0076\u006a\"", "", "", "", "", "", "", "" // [12] "Cancel"
        };
        for (int index = 0; index < encoded.length; index++) {
            encoded[index] = decode(encoded[index]);
        }
        strings = encoded;
    }

    /** Reverses the XOR scrambling of a stored string. */
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
            case 0:
                key = 78;
                break;
            case 1:
                key = 106;
                break;
            case 2:
                key = 7;
                break;
            case 3:
                key = 21;
                break;
            default:
                key = 15;
                break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }


    /** Creates a new instance of SettingsDialog3 */
    SettingsDialog3(Frame parent, ProgressModel host, Task config) {
        super(parent);
        SettingsDialog3.host = host;
        this.config = config;
        initComponents();
        setLocation(AppConfig.locationFor(parent, this));
        fillTables();
        configureCombos();

        this.getRootPane().registerKeyboardAction(new SettingsDialog3EscapeAction(this),
            KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
            JComponent.WHEN_IN_FOCUSED_WINDOW);
        this.getRootPane().registerKeyboardAction(new HelpAction(strings[1]),
            KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0),
            JComponent.WHEN_IN_FOCUSED_WINDOW);

        host.logMessage(strings[2], Level.FINE);
    }

    /**
     * Fills the three tables and sets up their combo box editors.
     */
    private void fillTables () {
        mainTable.getColumnModel().getColumn(0).setPreferredWidth(70);
        mainTable.getColumnModel().getColumn(1).setPreferredWidth(70);
        mainTable.getColumnModel().getColumn(2).setPreferredWidth(100);
        mainTable.getColumnModel().getColumn(3).setPreferredWidth(40);
        mainTable.getColumnModel().getColumn(4).setPreferredWidth(70);
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setToolTipText(strings[19]);
        nameCombo.setModel(new DefaultComboBoxModel(
            Registry.getInstance().getItems(strings[18], true, true)));
        nameCombo.insertItemAt("", 0);
        mainTable.getColumnModel().getColumn(1).setCellEditor(new ComboBoxCellEditor(nameCombo));
        mainTable.getColumnModel().getColumn(1).setCellRenderer(renderer);
        valueCombo.setModel(new DefaultComboBoxModel(
            Registry.getInstance().getAllItems(true, true)));
        valueCombo.insertItemAt("", 0);
        mainTable.getColumnModel().getColumn(2).setCellEditor(new ComboBoxCellEditor(valueCombo));
        mainTable.getColumnModel().getColumn(2).setCellRenderer(renderer);
        typeCombo.setModel(new DefaultComboBoxModel(
            Registry.getInstance().getItems(strings[3], true, true)));
        typeCombo.insertItemAt("", 0);
        mainTable.getColumnModel().getColumn(4).setCellEditor(new ComboBoxCellEditor(typeCombo));
        mainTable.getColumnModel().getColumn(4).setCellRenderer(renderer);
    
        for (int row = 0; row < Task.labels.length; row++) {
            ((DefaultTableModel) mainTable.getModel()).addRow((Vector) null);
            mainTable.getModel().setValueAt(Task.labels[row], row, 0);
            mainTable.getModel().setValueAt(
                AppConfig.getLabel(config.path, Task.labels[row], Task.labels[row]), row, 1);
            mainTable.getModel().setValueAt(AppConfig.getTitle(config.path, Task.labels[row]), row, 2);
            mainTable.getModel().setValueAt(AppConfig.getCode(config.path, Task.labels[row], 0), row, 3);
            mainTable.getModel().setValueAt(AppConfig.getPrompt(config.path, Task.labels[row]), row, 4);
        }
        secondCombo.setModel(new DefaultComboBoxModel(
            Registry.getInstance().getItems(strings[17], true, true)));
        secondCombo.insertItemAt("", 0);
        secondTable.getColumnModel().getColumn(1).setCellEditor(new ComboBoxCellEditor(secondCombo));
        secondTable.getColumnModel().getColumn(1).setCellRenderer(renderer);

        for (int row = 0; row < Task.errors.length; row++) {
            ((DefaultTableModel) secondTable.getModel()).addRow((Vector) null);
            secondTable.getModel().setValueAt(Task.errors[row], row, 0);
            secondTable.getModel().setValueAt(
                AppConfig.getError(config.path, Task.errors[row], Task.errors[row]), row, 1);
        }

        thirdCombo.setModel(new DefaultComboBoxModel(
            Registry.getInstance().getItems(strings[16], true, true)));
        thirdCombo.insertItemAt("", 0);
        thirdTable.getColumnModel().getColumn(1).setCellEditor(new ComboBoxCellEditor(thirdCombo));
        thirdTable.getColumnModel().getColumn(1).setCellRenderer(renderer);

        for (int row = 0; row < Task.tooltips.length; row++) {
            ((DefaultTableModel) thirdTable.getModel()).addRow((Vector) null);
            thirdTable.getModel().setValueAt(Task.tooltips[row], row, 0);
            thirdTable.getModel().setValueAt(
                AppConfig.getTooltip(config.path, Task.tooltips[row], Task.tooltips[row]), row, 1);
        }
    }

    /**
     * Installs auto-completion on the combo editors.
     */
    private void configureCombos() {
        AutoCompleteDecorator.install(nameCombo);
        AutoCompleteDecorator.install(valueCombo);
        AutoCompleteDecorator.install(typeCombo);
        AutoCompleteDecorator.install(secondCombo);
        AutoCompleteDecorator.install(thirdCombo);
    }

    /** Creates and lays out the components of the dialog. */
    private void initComponents() {
        thirdCombo = new JComboBox();
        secondCombo = new JComboBox();
        nameCombo = new JComboBox();
        valueCombo = new JComboBox();
        typeCombo = new JComboBox();
        mainScrollPane = new JScrollPane();
        mainTable = new JTable();
        secondScrollPane = new JScrollPane();
        secondTable = new JTable();
        thirdScrollPane = new JScrollPane();
        thirdTable = new JTable();
        okButton = new JButton();
        cancelButton = new JButton();

        thirdCombo.setEditable(true);
        thirdCombo.setFont(new java.awt.Font(strings[13], java.awt.Font.PLAIN, 11));
        thirdCombo.addActionListener(new SettingsDialog3ComboListener(this));

        secondCombo.setEditable(true);
        secondCombo.setFont(new java.awt.Font(strings[13], java.awt.Font.PLAIN, 11));
        secondCombo.addActionListener(new SettingsDialog3SecondComboListener(this));

        nameCombo.setEditable(true);
        nameCombo.setFont(new java.awt.Font(strings[13], java.awt.Font.PLAIN, 11));
        nameCombo.addKeyListener(new KeyPressHandler(this));

        valueCombo.setEditable(true);
        valueCombo.setFont(new java.awt.Font(strings[13], java.awt.Font.PLAIN, 11));
        valueCombo.addActionListener(new SettingsDialog3ValueComboListener(this));

        typeCombo.setEditable(true);
        typeCombo.setFont(new java.awt.Font(strings[13], java.awt.Font.PLAIN, 11));
        typeCombo.addActionListener(new SettingsDialog3ComboListener(this));

        setTitle(strings[6]);
        setFont(new java.awt.Font(strings[13], java.awt.Font.PLAIN, 12));
        setIconImage((new ImageIcon(getClass().getResource(strings[15]))).getImage());
        setModal(true);
        setName(getTitle());
        setResizable(false);
        addWindowListener(new WindowCloseForwarder(this));
        addComponentListener(new SettingsDialog3ResizeListener(this));

        mainScrollPane.setBorder(BorderFactory.createTitledBorder(null, strings[14], TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP));
        mainScrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        mainScrollPane.setFocusable(false);
        mainScrollPane.setFont(new java.awt.Font(strings[13], java.awt.Font.PLAIN, 12));
        mainScrollPane.setOpaque(false);

        mainTable.setAutoCreateRowSorter(true);
        mainTable.setFont(new java.awt.Font(strings[13], java.awt.Font.PLAIN, 12));
        mainTable.setModel(new ColumnTypeTableModel(this,
            new Object [][] {},
            new String [] {
                strings[10], strings[11], strings[9], strings[8], strings[3]
            }
        ));
        mainTable.setFillsViewportHeight(true);
        mainTable.setRowHeight((int) Math.round(mainTable.getFont().getSize() * 1.5));
        mainTable.setRowSelectionAllowed(false);
        mainTable.addKeyListener(new KeyPressAdapter(this));
        mainScrollPane.setViewportView(mainTable);

        secondScrollPane.setBorder(BorderFactory.createTitledBorder(null, strings[5], TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP));
        secondScrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        secondScrollPane.setFocusable(false);
        secondScrollPane.setFont(new java.awt.Font(strings[13], java.awt.Font.PLAIN, 12));
        secondScrollPane.setOpaque(false);

        secondTable.setAutoCreateRowSorter(true);
        secondTable.setFont(new java.awt.Font(strings[13], java.awt.Font.PLAIN, 12));
        secondTable.setModel(new ResultTableModel(this,
            new Object [][] {},
            new String [] {
                strings[10], strings[11]
            }
        ));
        secondTable.setFillsViewportHeight(true);
        secondTable.setRowHeight((int) Math.round(secondTable.getFont().getSize() * 1.5));
        secondTable.setRowSelectionAllowed(false);
        secondTable.addKeyListener(new KeyHandler(this));
        secondScrollPane.setViewportView(secondTable);

        thirdScrollPane.setBorder(BorderFactory.createTitledBorder(null, strings[7], TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP));
        thirdScrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        thirdScrollPane.setFocusable(false);
        thirdScrollPane.setFont(new java.awt.Font(strings[13], java.awt.Font.PLAIN, 12));
        thirdScrollPane.setOpaque(false);

        thirdTable.setAutoCreateRowSorter(true);
        thirdTable.setFont(new java.awt.Font(strings[13], java.awt.Font.PLAIN, 12));
        thirdTable.setModel(new ThirdTableModel(this,
            new Object [][] {},
            new String [] {
                strings[10], strings[11]
            }
        ));
        thirdTable.setFillsViewportHeight(true);
        thirdTable.setRowHeight((int) Math.round(thirdTable.getFont().getSize() * 1.5));
        thirdTable.setRowSelectionAllowed(false);
        thirdTable.addKeyListener(new ThirdTableKeyAdapter(this));
        thirdScrollPane.setViewportView(thirdTable);

        okButton.setFont(new java.awt.Font(strings[13], java.awt.Font.PLAIN, 12));
        okButton.setText(strings[4]);
        okButton.setMinimumSize(new Dimension(80, 25));
        okButton.setPreferredSize(new Dimension(80, 25));
        this.getRootPane().setDefaultButton(okButton);
        okButton.addActionListener(new SettingsDialog3OkListener(this));

        cancelButton.setFont(new java.awt.Font(strings[13], java.awt.Font.PLAIN, 12));
        cancelButton.setText(strings[12]);
        cancelButton.setMinimumSize(new Dimension(80, 25));
        cancelButton.setPreferredSize(new Dimension(80, 25));
        cancelButton.addActionListener(new SettingsDialog3CancelListener(this));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(mainScrollPane, GroupLayout.DEFAULT_SIZE, 478, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(secondScrollPane, GroupLayout.PREFERRED_SIZE, 238, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(thirdScrollPane, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)
                            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(37, 37, 37))))
                    )
                .addContainerGap())
            );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(mainScrollPane, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(thirdScrollPane, 0, 0, Short.MAX_VALUE)
                    .addComponent(secondScrollPane, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
            );
        pack();
    }

    private void repack(ComponentEvent evt) {
        pack();
    }

    private void onWindowClose(WindowEvent evt) {
        commit(false);
    }

    private void insertSorted(ActionEvent evt) {
        // Other action commands are ignored
        if (!evt.getActionCommand().equals(strings[0])) {
            return;
        }
        int idx = ((JComboBox) evt.getSource()).getSelectedIndex();
        // Entries not yet in the list are inserted at their sorted position
        if (idx == -1) {
            int position = 0;
            while (position < ((JComboBox) evt.getSource()).getItemCount()) {
                String selected = ((JComboBox) evt.getSource()).getSelectedItem().toString();
    
                if (selected.compareToIgnoreCase(((JComboBox) evt.getSource()).getItemAt(position).toString()) < 0) {
                    break;
                }
                ++position;
            }
            ((JComboBox) evt.getSource()).insertItemAt(((JComboBox) evt.getSource()).getSelectedItem(), position);
        }
    }

    private void onButtonAction(ActionEvent evt) {
        if (evt.getActionCommand().equals(strings[4])) {
            commit(true);
        } else if (evt.getActionCommand().equals(strings[12])) {
            commit(false);
        }
    }

    private void onTableKey(KeyEvent evt) {
        // Shift-Tab in the top left cell moves the focus backward
        if (evt.getKeyCode() == KeyEvent.VK_TAB && evt.isShiftDown()) {
            if (((JTable) evt.getSource()).getSelectedRow() == 0 
                && ((JTable) evt.getSource()).getSelectedColumn() == 0) {
                evt.consume();
                ((JTable) evt.getSource()).transferFocusBackward();
            }
        // Tab in the bottom right cell moves the focus forward
        } else if (evt.getKeyCode() == KeyEvent.VK_TAB 
            && ((JTable) evt.getSource()).getSelectedRow() 
            == ((JTable) evt.getSource()).getRowCount() - 1) {
            if (((JTable) evt.getSource()).getSelectedColumn() 
                == ((JTable) evt.getSource()).getColumnCount() - 1) {
                evt.consume();
                ((JTable) evt.getSource()).transferFocus();
            }
        }
    }

    private void stopEditing(KeyEvent evt) {
        int code = evt.getKeyCode();
        if (code == KeyEvent.VK_TAB || code == KeyEvent.VK_ENTER) {
            secondTable.getColumnModel().getColumn(1).getCellEditor().stopCellEditing();
        }
    }

    @Override
    public void setVisible(boolean b) {
        super.setVisible(b);
        if (b) {
            toFront();
        }
    }

    /**
     * Transaction handling. Committing causes the current selections to be
     * stored in the interface object; canceling leaves all values unchanged.
     * 
     * @param commit <code>boolean</code>: Commit changes to the interface
     */
    private void commit(boolean commit) {
        // Save the dialog position
        AppConfig.saveLocation(this, this.getLocation());
        if (commit) {
            mainTable.getColumnModel().getColumn(1).getCellEditor().stopCellEditing();
            mainTable.getColumnModel().getColumn(2).getCellEditor().stopCellEditing();
            mainTable.getColumnModel().getColumn(4).getCellEditor().stopCellEditing();
            secondTable.getColumnModel().getColumn(1).getCellEditor().stopCellEditing();
            thirdTable.getColumnModel().getColumn(1).getCellEditor().stopCellEditing();

            for (int row = 0; row < Task.labels.length; row++) {
                Task.labels[row] = (String) mainTable.getModel().getValueAt(row, 1);
                AppConfig.setLabel(config.path, (String) mainTable.getModel().getValueAt(row, 0), Task.labels[row]);
                Task.titles[row] = (String) mainTable.getModel().getValueAt(row, 2);
                AppConfig.setTitle(config.path, (String) mainTable.getModel().getValueAt(row, 0), Task.titles[row]);
                Task.codes[row] = (Integer) mainTable.getModel().getValueAt(row, 3);
                AppConfig.setCode(config.path, (String) mainTable.getModel().getValueAt(row, 0), Task.codes[row]);
                Task.prompts[row] = (String) mainTable.getModel().getValueAt(row, 4);
                AppConfig.setPrompt(config.path, (String) mainTable.getModel().getValueAt(row, 0), Task.prompts[row]);
            }
            for (int row = 0; row < Task.errors.length; row++) {
                Task.errors[row] = (String) secondTable.getModel().getValueAt(row, 1);
                AppConfig.setError(config.path, (String) secondTable.getModel().getValueAt(row, 0), Task.errors[row]);
            }
            for (int row = 0; row < Task.tooltips.length; row++) {
                Task.tooltips[row] = (String) thirdTable.getModel().getValueAt(row, 1);
                AppConfig.setTooltip(config.path, (String) thirdTable.getModel().getValueAt(row, 0), Task.tooltips[row]);
            }
        } else {
            host.complete();
        }
        this.dispose();
    }

    /**
     * Resets all arrays to the keys in the first column of each table.
     * 
     * @param update <code>boolean</code>: Dispose the dialog afterwards
     */
    void collectValues(boolean update) {
        for (int row = 0; row < Task.labels.length; row++) {
            Task.labels[row] = (String) mainTable.getModel().getValueAt(row, 0);
            Task.titles[row] = "";
            Task.codes[row] = 0;
            Task.prompts[row] = "";
        }
        for (int row = 0; row < Task.errors.length; row++) {
            Task.errors[row] = (String) secondTable.getModel().getValueAt(row, 0);
        }
        for (int row = 0; row < Task.tooltips.length; row++) {
            Task.tooltips[row] = (String) thirdTable.getModel().getValueAt(row, 0);
        }
        if (update) {
            this.dispose();
        }
    }

    static void commitChanges(SettingsDialog3 dialog, boolean commit) {
        dialog.commit(commit);
    }

    static void handleAction(SettingsDialog3 dialog, ActionEvent evt) {
        dialog.insertSorted(evt);
    }

    static void stopEditing(SettingsDialog3 dialog, KeyEvent evt) {
        dialog.stopEditing(evt);
    }

    static void handleWindowClose(SettingsDialog3 dialog, WindowEvent evt) {
        dialog.onWindowClose(evt);
    }

    static void handleResize(SettingsDialog3 dialog, ComponentEvent evt) {
        dialog.repack(evt);
    }

    static void handleKey(SettingsDialog3 dialog, KeyEvent evt) {
        dialog.onTableKey(evt);
    }

    static void handleButton(SettingsDialog3 dialog, ActionEvent evt) {
        dialog.onButtonAction(evt);
    }
}

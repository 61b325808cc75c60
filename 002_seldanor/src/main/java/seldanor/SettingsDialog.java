package seldanor;

import java.awt.Dimension;
import java.awt.Font;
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
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * Provides for various configuration settings.
 */
class SettingsDialog extends JDialog
{
    private static ProgressModel controller;
    private Task task;

    /**
     * Constructs a dialog for various configuration settings.
     *
     * @param   owner   owner frame
     * @param   ctrller   event controller
     * @param   task    task
     */
    SettingsDialog(Frame owner, ProgressModel ctrller, Task task)
    {
        super(owner);

        SettingsDialog.controller = ctrller;
        this.task = task;

        initComponents();
        this.setLocation(AppConfig.locationFor(owner, this));
        initModels();
        setupAutoComplete();

        this.getRootPane().registerKeyboardAction(
                new ClosePanelAction(this),
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);

        this.getRootPane().registerKeyboardAction(
                new HelpAction(strings[8]),
                KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0),
                javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);

        ctrller.logMessage(strings[9], Level.FINE);
    }

    private void initModels()
    {
boolean debug = Task.debug;
        table.getColumnModel().getColumn(0).setPreferredWidth(70);
        table.getColumnModel().getColumn(1).setPreferredWidth(70);
        table.getColumnModel().getColumn(2).setPreferredWidth(100);
        table.getColumnModel().getColumn(3).setPreferredWidth(40);
        table.getColumnModel().getColumn(4).setPreferredWidth(70);

        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setToolTipText(strings[4]);

        column1Combo.setModel(new DefaultComboBoxModel(Registry.getInstance().getItems(strings[7], true, true)));
        column1Combo.insertItemAt("", 0);
        table.getColumnModel().getColumn(1).setCellEditor(new ComboBoxCellEditor(column1Combo));
        table.getColumnModel().getColumn(1).setCellRenderer(renderer);

        column2Combo.setModel(new DefaultComboBoxModel(Registry.getInstance().getAllItems(true, true)));
        column2Combo.insertItemAt("", 0);
        table.getColumnModel().getColumn(2).setCellEditor(new ComboBoxCellEditor(column2Combo));
        table.getColumnModel().getColumn(2).setCellRenderer(renderer);

        column4Combo.setModel(new DefaultComboBoxModel(Registry.getInstance().getItems(strings[5], true, true)));
        column4Combo.insertItemAt("", 0);
        table.getColumnModel().getColumn(4).setCellEditor(new ComboBoxCellEditor(column4Combo));
        table.getColumnModel().getColumn(4).setCellRenderer(renderer);

        for (int index = 0; index < Task.labels.length; ++index)
        {
            ((DefaultTableModel)table.getModel()).addRow((Vector)null);
            table.getModel().setValueAt(Task.labels[index], index, 0);
            table.getModel().setValueAt(AppConfig.getLabel(task.path, Task.labels[index], Task.labels[index]), index, 1);
            table.getModel().setValueAt(AppConfig.getTitle(task.path, Task.labels[index]), index, 2);
            table.getModel().setValueAt(AppConfig.getCode(task.path, Task.labels[index], 0), index, 3);
            table.getModel().setValueAt(AppConfig.getPrompt(task.path, Task.labels[index]), index, 4);

            if (debug)
                return;
        }

        primaryCombo.setModel(new DefaultComboBoxModel(Registry.getInstance().getItems(strings[6], true, true)));
        primaryCombo.insertItemAt("", 0);
        primaryCombo.setSelectedItem(AppConfig.getError(task.path));

        secondaryCombo.setModel(new DefaultComboBoxModel(Registry.getInstance().getItems(strings[3], true, true)));
        secondaryCombo.insertItemAt("", 0);
        secondaryCombo.setSelectedItem(AppConfig.getTooltip(task.path));
    }

    private void setupAutoComplete()
    {
        AutoCompleteDecorator.install(column1Combo);
        AutoCompleteDecorator.install(column2Combo);
        AutoCompleteDecorator.install(column4Combo);
        AutoCompleteDecorator.install(primaryCombo);
        AutoCompleteDecorator.install(secondaryCombo);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents()
    {

        column1Combo = new JComboBox();
        column2Combo = new JComboBox();
        column4Combo = new JComboBox();
        tableScrollPane = new JScrollPane();
        table = new JTable();
        primaryPanel = new JPanel();
        primaryCombo = new JComboBox();
        secondaryPanel = new JPanel();
        secondaryCombo = new JComboBox();
        okButton = new JButton();
        cancelButton = new JButton();

        column1Combo.setEditable(true);
        column1Combo.setFont(new Font(strings[14], Font.PLAIN, 11));
        column1Combo.addActionListener(new DelegateActionListener(this));

        column2Combo.setEditable(true);
        column2Combo.setFont(new Font(strings[14], Font.PLAIN, 11));
        column2Combo.addActionListener(new SettingsDialogComboListener(this));

        column4Combo.setEditable(true);
        column4Combo.setFont(new Font(strings[14], Font.PLAIN, 11));
        column4Combo.addActionListener(new DelegateActionListener(this));

        setTitle(strings[20] + task.path + strings[19]);
        setFont(new Font(strings[14], Font.PLAIN, 12));
        setIconImage(new ImageIcon(getClass().getResource(strings[12])).getImage());
        setModal(true);
        setName(getTitle()); // NOI18N
        setResizable(false);
        addWindowListener(new SettingsDialogCloseListener(this));
        addComponentListener(new SettingsResizeListener(this));

        tableScrollPane.setBorder(BorderFactory.createTitledBorder(null, strings[11], TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP));
        tableScrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        tableScrollPane.setFont(new Font(strings[14], Font.PLAIN, 12));
        tableScrollPane.setOpaque(false);

        table.setAutoCreateRowSorter(true);
        table.setFont(new Font(strings[14], Font.PLAIN, 12));
        table.setModel(new ResultsTableModel(this, new Object[][]
                {
                },
                new String[]
                {
                    strings[10], strings[17], strings[15], strings[16], strings[5]
                })
        );
        table.setFillsViewportHeight(true);
        table.setRowHeight((int)Math.round(table.getFont().getSize() * 1.5));
        table.setRowSelectionAllowed(false);
        table.addKeyListener(new KeyHandlerAdapter(this));
        tableScrollPane.setViewportView(table);

        primaryPanel.setBorder(BorderFactory.createTitledBorder(null, strings[13], TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP));

        primaryCombo.setEditable(true);
        primaryCombo.setFont(new Font(strings[14], Font.PLAIN, 12));

        GroupLayout primaryPanelLayout = new GroupLayout(primaryPanel);
        primaryPanel.setLayout(primaryPanelLayout);
        primaryPanelLayout.setHorizontalGroup(
                primaryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(primaryPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(primaryCombo, 0, 206, Short.MAX_VALUE)
                .addContainerGap())
        );
        primaryPanelLayout.setVerticalGroup(
                primaryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(primaryPanelLayout.createSequentialGroup()
                .addComponent(primaryCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        secondaryPanel.setBorder(BorderFactory.createTitledBorder(null, strings[18], TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP));

        secondaryCombo.setEditable(true);
        secondaryCombo.setFont(new Font(strings[14], Font.PLAIN, 12));

        GroupLayout secondaryPanelLayout = new GroupLayout(secondaryPanel);
        secondaryPanel.setLayout(secondaryPanelLayout);
        secondaryPanelLayout.setHorizontalGroup(
                secondaryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(secondaryPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(secondaryCombo, 0, 202, Short.MAX_VALUE)
                .addContainerGap())
        );
        secondaryPanelLayout.setVerticalGroup(
                secondaryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(secondaryPanelLayout.createSequentialGroup()
                .addComponent(secondaryCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        okButton.setFont(new Font(strings[14], Font.PLAIN, 12));
        okButton.setText(strings[1]);
        okButton.setMinimumSize(new Dimension(80, 25));
        okButton.setPreferredSize(new Dimension(80, 25));
        getRootPane().setDefaultButton(okButton);
        okButton.addActionListener(new ActionDelegateListener(this));

        cancelButton.setFont(new Font(strings[14], Font.PLAIN, 12));
        cancelButton.setText(strings[0]);
        cancelButton.setMinimumSize(new Dimension(80, 25));
        cancelButton.setPreferredSize(new Dimension(80, 25));
        cancelButton.addActionListener(new SettingsActionForwarder(this));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(tableScrollPane, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 478, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                .addComponent(primaryPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(secondaryPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
                .addGap(10, 10, 10))
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(37, 37, 37))))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(tableScrollPane, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(secondaryPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addComponent(primaryPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        primaryPanel.getAccessibleContext().setAccessibleName("");

        pack();
    }// </editor-fold>//GEN-END:initComponents

void onComponentResized(ComponentEvent evt)//GEN-FIRST:event_onComponentResized
{//GEN-HEADEREND:event_onComponentResized
    pack();
}//GEN-LAST:event_onComponentResized

private void onWindowClosing(WindowEvent evt)//GEN-FIRST:event_onWindowClosing
{//GEN-HEADEREND:event_onWindowClosing
    saveAndClose(false);
}//GEN-LAST:event_onWindowClosing

private void onComboAction(ActionEvent evt)//GEN-FIRST:event_onComboAction
{//GEN-HEADEREND:event_onComboAction
    if (!evt.getActionCommand().equals(strings[2]))
        return;

    // only text typed in by the user (not an existing entry) is added
    if (((JComboBox)evt.getSource()).getSelectedIndex() != -1)
        return;

    // insert the new entry before the first item that sorts after it
    int index = 0;
    while (index < ((JComboBox)evt.getSource()).getItemCount()
            && ((JComboBox)evt.getSource()).getSelectedItem().toString().compareToIgnoreCase(((JComboBox)evt.getSource()).getItemAt(index).toString()) >= 0)
        ++index;

    ((JComboBox)evt.getSource()).insertItemAt(((JComboBox)evt.getSource()).getSelectedItem(), index);
}//GEN-LAST:event_onComboAction

private void onButtonAction(ActionEvent evt)//GEN-FIRST:event_onButtonAction
{//GEN-HEADEREND:event_onButtonAction
boolean debug = Task.debug;
    boolean matches = evt.getActionCommand().equals(strings[1]);

    if (!debug)
    {
        if (matches)
        {
            saveAndClose(true);
            return;
        }

        matches = evt.getActionCommand().equals(strings[0]);
    }

    if (matches)
        saveAndClose(false);
}//GEN-LAST:event_onButtonAction

private void onKeyPressed(KeyEvent evt)//GEN-FIRST:event_onKeyPressed
{//GEN-HEADEREND:event_onKeyPressed
    if (evt.getKeyCode() == KeyEvent.VK_TAB)
    {
        JTable source = (JTable)evt.getSource();

        if (evt.isShiftDown())
        {
            // leave the table backwards from its first cell
            if (source.getSelectedRow() == 0 && source.getSelectedColumn() == 0)
            {
                evt.consume();
                source.transferFocusBackward();
            }
        }
        else
        {
            // leave the table forwards from its last cell
            if (source.getSelectedRow() == source.getRowCount() - 1
                    && source.getSelectedColumn() == source.getColumnCount() - 1)
            {
                evt.consume();
                source.transferFocus();
            }
        }
    }
}//GEN-LAST:event_onKeyPressed

    @Override
    public void setVisible(boolean visible)
    {
        if (!Task.debug)
        {
            super.setVisible(visible);

            if (!visible)
                return;
        }

        toFront();
    }

    private void saveAndClose(boolean accept)
    {
        AppConfig.saveLocation(this, this.getLocation());

        if (accept)
        {
            table.getColumnModel().getColumn(1).getCellEditor().stopCellEditing();
            table.getColumnModel().getColumn(2).getCellEditor().stopCellEditing();
            table.getColumnModel().getColumn(4).getCellEditor().stopCellEditing();

            for (int index = 0; index < Task.labels.length; ++index)
            {
                Task.labels[index] = (String)table.getModel().getValueAt(index, 1);
                AppConfig.setLabel(task.path, (String)table.getModel().getValueAt(index, 0), Task.labels[index]);

                Task.titles[index] = (String)table.getModel().getValueAt(index, 2);
                AppConfig.setTitle(task.path, (String)table.getModel().getValueAt(index, 0), Task.titles[index]);

                Task.codes[index] = (Integer)table.getModel().getValueAt(index, 3);
                AppConfig.setCode(task.path, (String)table.getModel().getValueAt(index, 0), Task.codes[index]);

                Task.prompts[index] = (String)table.getModel().getValueAt(index, 4);
                AppConfig.setPrompt(task.path, (String)table.getModel().getValueAt(index, 0), Task.prompts[index]);
            }

            Task.errors[0] = (String)primaryCombo.getSelectedItem();
            AppConfig.setError(task.path, Task.errors[0]);

            Task.tooltips[0] = (String)secondaryCombo.getSelectedItem();
            AppConfig.setTooltip(task.path, Task.tooltips[0]);
        }
        else
            controller.complete();

        this.dispose();
    }

    void clearAndClose(boolean close)
    {
        for (int index = 0; index < Task.labels.length; ++index)
        {
            Task.labels[index] = (String)table.getModel().getValueAt(index, 0);
            Task.titles[index] = "";
            Task.codes[index] = 0;
            Task.prompts[index] = "";
        }

        Task.errors[0] = "";
        Task.tooltips[0] = "";

        if (close)
            this.dispose();
    }

    static void saveAndClose(SettingsDialog dialog, boolean accept)
    {
        dialog.saveAndClose(accept);
    }

    static void onComboAction(SettingsDialog dialog, ActionEvent evt)
    {
        dialog.onComboAction(evt);
    }

    static void onButtonAction(SettingsDialog dialog, ActionEvent evt)
    {
        dialog.onButtonAction(evt);
    }

    static void onWindowClosing(SettingsDialog dialog, WindowEvent evt)
    {
        dialog.onWindowClosing(evt);
    }

    static void forwardKeyPressed(SettingsDialog dialog, KeyEvent evt)
    {
        dialog.onKeyPressed(evt);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JComboBox column1Combo;
    public JComboBox column2Combo;
    public JComboBox column4Combo;
    private JButton okButton;
    private JButton cancelButton;
    private JScrollPane tableScrollPane;
    private JTable table;
    public JComboBox primaryCombo;
    public JComboBox secondaryCombo;
    private JPanel primaryPanel;
    private JPanel secondaryPanel;
    // End of variables declaration//GEN-END:variables

    /**
     * Strings, decoded once at class load.
     */
    private static final String[] strings;

    static
    {
        // each entry is XOR-decoded with a repeating five-value key
        String[] encoded =
        {
            "\u0034\u0068\u0014\u0067\u0037\u001b", "\u0038\u0042", // [0] "Cancel", [1] "OK"
            "\u0014\u0066\u0017\u0066\u003d\u0035\u0066\u0002\u0041\u0036\u001e\u007d\u001f\u0060", // [2] "comboBoxEdited"
            "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", ""
        };

        strings = new String[encoded.length];

        for (int index = 0; index < encoded.length; ++index)
        {
            char[] chars = encoded[index].toCharArray();

            for (int pos = 0; pos < chars.length; ++pos)
            {
                int key;

                switch (pos % 5)
                {
                    case 0:
                        key = 119;
                        break;
                    case 1:
                        key = 9;
                        break;
                    case 2:
                        key = 122;
                        break;
                    case 3:
                        key = 4;
                        break;
                    default:
                        key = 82;
                        break;
                }

                chars[pos] = (char)(chars[pos] ^ key);
            }

            strings[index] = new String(chars).intern();
        }
    }
}

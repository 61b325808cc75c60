/*
 * Runs a modal dialog where the user picks a port option, a path for it and a type, then writes
 * the choice into a SerialConsole profile, SerialConsole's static fields and AppConfig. The
 * constructor builds the widgets and trims the dialog when the profile's port name equals
 * strings[6]. It then fills the port combo from PortTypes and restores the last remembered port
 * and type from AppConfig. onPortChanged rebuilds the path combo to fit the selected option's
 * kind. OK goes through finish(true), which checks the path and saves it. Cancel and window
 * closing go through finish(false), which calls progress.complete() and disposes without saving.
 * The static forwarders at the end let the package's listener classes reach the private handlers.
 */
package seldanor;

import com.l2fprod.common.swing.JLinkButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

class PortConfigDialog extends JDialog
{

    /**
     * Static, so each new dialog replaces the model for all instances; finish(false) completes
     * whichever model was assigned last.
     */
    private static ProgressModel progress;
    /**
     * Assigned only after initComponents; refreshState treats null as having no options, shows an
     * error and falls back to two fixed entries.
     */
    private PortOption[] options;
    private SerialConsole profile;
    private JButton cancelButton;
    private JComboBox pathCombo;
    private JLinkButton linkButton;
    private JLabel infoLabel;
    private JComboBox typeCombo;
    private JLabel typeLabel;
    private JPanel detailsPanel;
    private JButton okButton;
    public JCheckBox enabledCheck;
    private JComboBox portCombo;
    private JPanel selectPanel;
    /**
     * Filled once by the static initializer with decoded text; every label, key and comparison
     * below indexes into it.
     */
    private static final String[] strings;

    /**
     * Order matters here: the widgets must exist before they are trimmed, pack must run before
     * setLocation so the size is known, and options must be set before refreshState reads them.
     */
    PortConfigDialog(Frame owner, ProgressModel m, SerialConsole entry)
    {
        super(owner);
        progress = m;
        profile = entry;
        initComponents();
        boolean isFixed = profile.portName.equals(strings[6]);
        if (isFixed) {
            infoLabel.setEnabled(false);
            infoLabel.setToolTipText((null));
            pathCombo.setToolTipText((null));
            pathCombo.setEnabled(false);
            // JDialog.remove forwards to the content pane, so the whole port selection panel
            // disappears and the user cannot change the port option.
            remove(selectPanel);
        }
        if (!BuildFlags.infoEnabled || profile.portName.equals(strings[6]))
            detailsPanel.remove(linkButton);
        // Packs again after the removals so the dialog shrinks to the remaining components.
        pack();
        setLocation(AppConfig.locationFor(owner, this));
        isFixed = profile.portName.equals(strings[6]);
        if (isFixed) {
            // In fixed mode, the single fixed option replaces the list from PortTypes.available().
            options = (new PortOption[] {
                PortTypes.fixedPort
            });
        } else {
            options = PortTypes.available();
        }
        refreshState();
        initFocus();
        // WHEN_IN_FOCUSED_WINDOW lets Escape and F1 fire whichever child has focus.
        getRootPane().registerKeyboardAction(new PortConfigDialogEscapeAction(this), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        getRootPane().registerKeyboardAction(new HelpAction(strings[13]), KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Fills portCombo from options, then selects the port remembered under setting strings[4]
     * (default strings[8]) and the type stored for it.
     */
    private void refreshState()
    {
        if (options != null) {
            if (profile.portName.equals(strings[6])) {
                portCombo.addItem((PortTypes.fixedPort.name));
            } else {
                PortOption[] available = options;
                int count = available.length;
                for (int i = 0; i < count; i++) {
                    PortOption portOption = available[i];
                    portCombo.addItem((portOption.name));
                }
                // Drops the fixed port name from the normal list; if it is not in the list,
                // nothing changes.
                portCombo.removeItem(PortTypes.fixedPort.name);
            }
        } else {
            // Parents the error on AppContext's instance, because the dialog is not shown yet.
            JOptionPane.showMessageDialog((AppContext.getInstance()), (strings[5]), (strings[7]), JOptionPane.ERROR_MESSAGE);
            portCombo.addItem((PortTypes.fallbackPort.name));
            portCombo.addItem((PortTypes.fixedPort.name));
        }
        // On a non-editable JComboBox, setSelectedItem ignores a value that is not in the list, so
        // an unknown remembered port leaves the current selection in place.
        portCombo.setSelectedItem(AppConfig.getSetting(strings[4], strings[8]));
        // In fixed mode the port combo is locked, the type is looked up by the profile's own port
        // name, and the early return skips the normal type lookup.
        if (profile.portName.equals(strings[6])) {
            portCombo.setEnabled(false);
            typeCombo.setSelectedItem(AppConfig.getPortType((profile.portName)));
            typeCombo.grabFocus();
            return;
        }
        typeCombo.setSelectedItem(AppConfig.getPortType(AppConfig.getSetting(strings[4], strings[8])));
        portCombo.grabFocus();
    }

    /**
     * Called after refreshState, when portCombo already holds its items.
     */
    private void initFocus()
    {
        AutoCompleteDecorator.install(portCombo);
    }

    /**
     * Creates every widget, wires the listeners and builds three GroupLayouts: selectPanel,
     * detailsPanel and the content pane.
     */
    private void initComponents()
    {
        enabledCheck = new JCheckBox();
        selectPanel = new JPanel();
        portCombo = new JComboBox();
        detailsPanel = new JPanel();
        linkButton = new JLinkButton();
        infoLabel = new JLabel();
        pathCombo = new JComboBox();
        typeLabel = new JLabel();
        typeCombo = new JComboBox();
        okButton = new JButton();
        cancelButton = new JButton();
        enabledCheck.setFont(new Font(strings[22], Font.PLAIN, 12));
        enabledCheck.setText(strings[15]);
        enabledCheck.setToolTipText(strings[25]);
        enabledCheck.setHorizontalAlignment(SwingConstants.LEFT);
        // Swing will not close the dialog on its own; closing is left to the window listener added
        // below.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle((new StringBuilder()).append(strings[19]).append((strings[4])).toString());
        setFont(new Font(strings[22], Font.PLAIN, 12));
        setIconImage((new ImageIcon(getClass().getResource(strings[28]))).getImage());
        // Modal, so the caller's setVisible blocks until finish calls dispose.
        setModal(true);
        setName(getTitle());
        setResizable(false);
        addWindowListener(new PortConfigDialogCloseListener(this));
        addComponentListener(new ResizeAdapter(this));
        // The 0 and 2 are TitledBorder.DEFAULT_JUSTIFICATION and TitledBorder.TOP.
        selectPanel.setBorder(BorderFactory.createTitledBorder(null, (strings[26]), 0, 2));
        portCombo.setFont(new Font(strings[22], Font.PLAIN, 12));
        portCombo.setToolTipText((strings[20]));
        portCombo.addActionListener(new DialogActionListener(this));
        GroupLayout groupLayout = new GroupLayout(selectPanel);
        selectPanel.setLayout(groupLayout);
        // In these layouts -1 is GroupLayout.DEFAULT_SIZE, -2 is PREFERRED_SIZE and 32767 is
        // Short.MAX_VALUE; portCombo therefore stretches across the panel.
        groupLayout.setHorizontalGroup(groupLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(groupLayout.createSequentialGroup().addContainerGap().addComponent(portCombo, 0, -1, 32767).addContainerGap()));
        // The -2, 20, -2 pattern pins the combo to a fixed 20-pixel height.
        groupLayout.setVerticalGroup(groupLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(groupLayout.createSequentialGroup().addComponent(portCombo, -2, 20, -2).addContainerGap()));
        detailsPanel.setBorder(BorderFactory.createTitledBorder(null, (strings[21]), 0, 2));
        linkButton.setForeground(new Color(32, 32, 255));
        linkButton.setText("");
        linkButton.setFocusPainted(false);
        linkButton.setFont(new Font(strings[22], Font.PLAIN, 8));
        linkButton.setHorizontalTextPosition(SwingConstants.CENTER);
        // The horizontal layout later pins this button to 25 pixels wide, so the layout's width is
        // what takes effect, not this one.
        linkButton.setPreferredSize(new Dimension(104, 18));
        linkButton.setFont(new Font(strings[22], Font.BOLD, 14));
        linkButton.addActionListener(new ActionRouter(this));
        infoLabel.setFont(new Font(strings[22], Font.PLAIN, 12));
        infoLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        infoLabel.setText((strings[14]));
        // The tooltip is set only when BuildFlags.infoEnabled is on; otherwise it is cleared.
        infoLabel.setToolTipText(BuildFlags.infoEnabled ? (SerialPorts.getInfoText()) : (null));
        pathCombo.setFont(new Font(strings[22], Font.PLAIN, 12));
        pathCombo.setToolTipText((new StringBuilder()).append((strings[24])).append(BuildFlags.infoEnabled ? (new StringBuilder()).append(SerialPorts.getInfoText()).append("").toString() : "").toString());
        typeLabel.setFont(new Font(strings[22], Font.PLAIN, 12));
        typeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        typeLabel.setText((strings[23]));
        typeCombo.setFont(new Font(strings[22], Font.PLAIN, 12));
        // refreshState picks one of these three entries through AppConfig.getPortType; a stored
        // type that is not among them leaves the first entry selected.
        typeCombo.setModel(new DefaultComboBoxModel(new String[] {
            strings[17], strings[18], strings[27]
        }));
        typeCombo.setToolTipText((strings[16]));
        GroupLayout groupLayout1 = new GroupLayout(detailsPanel);
        detailsPanel.setLayout(groupLayout1);
        // The left column holds typeLabel (indented 24 pixels) and the link button with infoLabel;
        // the right column holds typeCombo and pathCombo, which stretch, with pathCombo at a
        // preferred width of 131.
        groupLayout1.setHorizontalGroup(groupLayout1.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(groupLayout1.createSequentialGroup().addContainerGap().addGroup(groupLayout1.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false).addGroup(groupLayout1.createSequentialGroup().addGap(24, 24, 24).addComponent(typeLabel)).addGroup(groupLayout1.createSequentialGroup().addComponent(linkButton, -2, 25, -2).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addComponent(infoLabel, -1, -1, 32767))).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(groupLayout1.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(typeCombo, 0, 1, 32767).addComponent(pathCombo, 0, 131, 32767)).addContainerGap()));
        // Two rows, each 20 pixels high: path controls first, then the type controls.
        groupLayout1.setVerticalGroup(groupLayout1.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(groupLayout1.createSequentialGroup().addGroup(groupLayout1.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(pathCombo, -2, 20, -2).addComponent(linkButton, -2, 20, -2).addComponent(infoLabel, -2, 20, -2)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(groupLayout1.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(typeCombo, -2, 20, -2).addComponent(typeLabel, -2, 20, -2)).addContainerGap()));
        okButton.setFont(new Font(strings[22], Font.PLAIN, 12));
        okButton.setText((strings[9]));
        // Makes Enter trigger OK.
        getRootPane().setDefaultButton(okButton);
        okButton.addActionListener(new PortConfigDialogListener(this));
        cancelButton.setFont(new Font(strings[22], Font.PLAIN, 12));
        cancelButton.setText((strings[10]));
        // onButton tells OK from Cancel by action command, which for a JButton defaults to its
        // text, strings[9] or strings[10].
        cancelButton.addActionListener(new CommandActionForwarder(this));
        GroupLayout groupLayout2 = new GroupLayout(getContentPane());
        getContentPane().setLayout(groupLayout2);
        // Both panels fill the width; the buttons are 80 pixels each, placed 49 pixels from the
        // left with 18 between them.
        groupLayout2.setHorizontalGroup(groupLayout2.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(groupLayout2.createSequentialGroup().addGroup(groupLayout2.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(groupLayout2.createSequentialGroup().addContainerGap().addGroup(groupLayout2.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addComponent(detailsPanel, javax.swing.GroupLayout.Alignment.LEADING, -1, -1, 32767).addComponent(selectPanel, -1, -1, 32767))).addGroup(groupLayout2.createSequentialGroup().addGap(49, 49, 49).addComponent(okButton, -2, 80, -2).addGap(18, 18, 18).addComponent(cancelButton, -2, 80, -2).addGap(0, 0, 32767))).addContainerGap()));
        groupLayout2.setVerticalGroup(groupLayout2.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(groupLayout2.createSequentialGroup().addContainerGap().addComponent(selectPanel, -2, -1, -2).addGap(9, 9, 9).addComponent(detailsPanel, -2, -1, -2).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addGroup(groupLayout2.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(okButton).addComponent(cancelButton)).addContainerGap(12, 32767)));
        pack();
    }

    /**
     * Reached through invokeRepack; pack recomputes the preferred size after component changes.
     */
    private void repack(ComponentEvent event)
    {
        pack();
    }

    /**
     * Any command other than the two button texts is ignored.
     */
    private void onButton(ActionEvent event)
    {
        if (event.getActionCommand().equals(strings[9])) {
            finish(true);
            return;
        }
        if (event.getActionCommand().equals(strings[10]))
            finish(false);
    }

    /**
     * Closing the window counts as Cancel.
     */
    private void onWindowClosing(WindowEvent event)
    {
        finish(false);
    }

    /**
     * Starts by resetting pathCombo to a single disabled strings[2] placeholder; when nothing is
     * selected, that placeholder is the result.
     */
    private void onPortChanged(ActionEvent event)
    {
        pathCombo.setModel(new DefaultComboBoxModel());
        pathCombo.addItem(strings[2]);
        pathCombo.setSelectedItem(strings[2]);
        pathCombo.setEnabled(false);
        if (portCombo.getSelectedIndex() == -1) {
            return;
        }
        // The selected name must appear in PortTypes.all, or get() throws NoSuchElementException.
        PortKind kind = Arrays.stream(PortTypes.all).filter(option -> option.name.equals(portCombo.getSelectedItem())).findFirst().get().kind;
        if (kind == PortKind.serial) {
            String[] portNames = SerialPorts.getPortNames();
            // Detected ports make a fixed choice list; with none detected, the combo becomes
            // editable so a path can be typed.
            if (portNames != null && portNames.length > 0) {
                pathCombo.setModel(new DefaultComboBoxModel(portNames));
                pathCombo.setEditable(false);
            } else {
                pathCombo.setModel(new DefaultComboBoxModel());
                pathCombo.setEditable(true);
                if (AppConfig.getPortPath(strings[4]).isEmpty()) {
                    // Deferred with invokeLater so the error appears after the current event
                    // finishes.
                    SwingUtilities.invokeLater(new ErrorDialogTask(this));
                } else if (!strings[2].equals(AppConfig.getPortPath(strings[4]))
                        && !strings[3].equals(AppConfig.getPortPath(strings[4]))) {
                    // Offers the path saved under strings[4] as the only entry, unless it is one
                    // of the two placeholders.
                    pathCombo.addItem(AppConfig.getPortPath(strings[4]));
                }
            }
            pathCombo.setEnabled(true);
            // A DefaultComboBoxModel built from an array starts with its first item selected. So
            // with ports {A, B} and saved path C, setSelectedItem is ignored and A stays selected.
            if (AppConfig.getPortPath((String) portCombo.getSelectedItem()).isEmpty()) {
                // Adds the strings[1] marker; finish(true) refuses to save while it is selected.
                pathCombo.addItem(strings[1]);
                pathCombo.setSelectedItem(strings[1]);
            } else {
                pathCombo.setSelectedItem(AppConfig.getPortPath((String) portCombo.getSelectedItem()));
            }
            return;
        }
        kind = Arrays.stream(PortTypes.all).filter(option -> option.name.equals(portCombo.getSelectedItem())).findFirst().get().kind;
        // A usb option gets the disabled strings[3] placeholder; other non-serial kinds keep the
        // strings[2] placeholder from the start.
        if (kind == PortKind.usb) {
            pathCombo.setModel(new DefaultComboBoxModel());
            pathCombo.addItem(strings[3]);
            pathCombo.setSelectedItem(strings[3]);
            pathCombo.setEnabled(false);
        }
    }

    /**
     * Reached through invokeHelp; does nothing unless BuildFlags.infoEnabled is on.
     */
    private void onHelp(ActionEvent event)
    {
        if (BuildFlags.infoEnabled)
            JOptionPane.showMessageDialog(this, (new StringBuilder()).append(SerialPorts.getInfoText()).append("").toString(), (strings[0]), JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Only the cancel branch calls progress.complete(); both successful branches dispose.
     */
    private void finish(boolean ok)
    {
        if (!ok) {
            progress.complete();
            dispose();
            return;
        }
        // Leaves the dialog open with an error while the strings[1] marker is selected, so the
        // user can pick a real path.
        if (((String) pathCombo.getSelectedItem()).equals(strings[1])) {
            JOptionPane.showMessageDialog(this, (strings[12]), (strings[11]), JOptionPane.ERROR_MESSAGE);
            return;
        }
        // These SerialConsole fields are static and shared, unlike profile.portName, which belongs
        // to this profile.
        SerialConsole.portPath = (String) pathCombo.getSelectedItem();
        // defaultPath is true only when the strings[2] placeholder was chosen.
        SerialConsole.defaultPath = ((pathCombo.getSelectedItem().equals(strings[2])));
        profile.portName = (String) portCombo.getSelectedItem();
        AppConfig.setPortPath((profile.portName), SerialConsole.portPath);
        // The fixed port is never remembered as the last choice, so refreshState later restores
        // the previous non-fixed port.
        if (!(profile.portName).equals(strings[6]))
            AppConfig.putSetting(strings[4], (profile.portName));
        SerialConsole.portType = (String) typeCombo.getSelectedItem();
        // Path and type are both stored per port name, which is how onPortChanged and refreshState
        // find them again.
        AppConfig.setPortType((profile.portName), SerialConsole.portType);
        dispose();
    }

    /**
     * Package-level entry points for the listener classes, each passing straight to the matching
     * private handler.
     */
    static void finishFor(PortConfigDialog dialog, boolean ok)
    {
        dialog.finish(ok);
    }

    static void invokeWindowClosing(PortConfigDialog dialog, WindowEvent event)
    {
        dialog.onWindowClosing(event);
    }

    static void invokeRepack(PortConfigDialog dialog, ComponentEvent event)
    {
        dialog.repack(event);
    }

    static void portChangedFor(PortConfigDialog dialog, ActionEvent event)
    {
        dialog.onPortChanged(event);
    }

    static void invokeHelp(PortConfigDialog dialog, ActionEvent event)
    {
        dialog.onHelp(event);
    }

    static void buttonFor(PortConfigDialog dialog, ActionEvent event)
    {
        dialog.onButton(event);
    }

    // Each character is XOR-masked with a key that repeats every five characters
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key comes from the position modulo 5; for example, index 7 gives 7 % 5 = 2, so
            // the key is 29.
            switch (i % 5) {
                case 0:
                    key = 45;
                    break;
                case 1:
                    key = 18;
                    break;
                case 2:
                    key = 29;
                    break;
                case 3:
                    key = 14;
                    break;
                default:
                    key = 90;
                    break;
            }
            // XOR with the same key undoes itself, so the same routine both masks and unmasks.
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes equal texts share one instance, but the code above still compares them
        // with equals.
        return new String(chars).intern();
    }

    static
    {
        // Must hold exactly 29 entries to match decoded below; a shorter array would make the loop
        // throw ArrayIndexOutOfBoundsException.
        String[] encoded = new String[] {
            "", "", "", "", "", "", "\u0078\u0041\u005f", "", "", "\u0062\u0059", // [6] "USB", [9] "OK"
            "\u006e\u0073\u0073\u006d\u003f\u0041", "", "", "", "", "", "", "", "", "", // [10] "Cancel"
            "", "", "", "", "", "", "", "", ""
        };
        // The size covers the highest index used, strings[28], the icon resource.
        String[] decoded = new String[29];
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = decode(encoded[i]);
        }
        // Assigned only after every entry is decoded, so strings is never seen half-filled.
        strings = decoded;
    }
}

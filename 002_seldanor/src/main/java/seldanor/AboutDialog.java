/*
 * Builds a modal about dialog with two tabs: an information tab with labels, a link button and an
 * icon, and a tab holding a system properties panel. The static initializer fills the string table
 * at class load, before any instance exists, and the fonts, resource paths, tab titles and layout
 * constraints all read from it. Window and tab listeners call back through the static dispatch
 * methods into the private handlers. Closing disposes the dialog and clears the application's
 * dialog-open flag, and changing tabs switches resizing on or off.
 */
package seldanor;

import com.l2fprod.common.swing.JLinkButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

import org.jfree.ui.about.SystemPropertiesPanel;

class AboutDialog extends JDialog {
    private JPanel mainPanel;
    private JPanel infoPanel;
    private JLabel iconLabel;
    private JLabel footerLabel;
    private JLinkButton linkButton;
    private JTabbedPane tabs;
    private JLabel titleLabel;
    private JLabel versionLabel;
    private JPanel systemPanel;
    private JLabel nameLabel;

    AboutDialog(Frame parent)
    {
        super(parent);
        buildUi();
        // buildUi has already set centered bounds of 276 by 318, so these two calls run after it
        // and replace both the position and the size with the configured location and 265 by 310.
        setLocation(AppConfig.locationFor(parent, this));
        setSize(265, 310);
        AppConfig.removeKey(null, "");
        // Added without a constraint into the BorderLayout that buildUi gave systemPanel, so it
        // takes the center region and fills the second tab.
        systemPanel.add(new SystemPropertiesPanel());
        // Escape closes the dialog, F1 opens the help
        getRootPane().registerKeyboardAction(new DialogCloseAction(this), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        getRootPane().registerKeyboardAction(new HelpAction(null), KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Every component is created before any is configured, so the configuration steps below can
     * refer to any of them regardless of order.
     */
    private void buildUi()
    {
        titleLabel = new JLabel();
        mainPanel = new JPanel();
        tabs = new JTabbedPane();
        infoPanel = new JPanel();
        nameLabel = new JLabel();
        versionLabel = new JLabel();
        footerLabel = new JLabel();
        linkButton = new JLinkButton();
        iconLabel = new JLabel();
        systemPanel = new JPanel();
        titleLabel.setFont(new Font(strings[0], Font.PLAIN, 9));
        titleLabel.setForeground(new Color(235, 235, 235));
        titleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        titleLabel.setText(BuildFlags.buildText);
        setTitle(strings[6]);
        setIconImage((new ImageIcon(getClass().getResource(strings[1]))).getImage());
        setMinimumSize(new Dimension(260, 280));
        setModal(true);
        // Reads back the title set a few lines earlier, so moving this above setTitle would name
        // the window before its title exists.
        setName(getTitle());
        addWindowListener(new AboutDialogCloseListener(this));
        mainPanel.setInheritsPopupMenu(true);
        mainPanel.setMinimumSize(new Dimension(267, 291));
        mainPanel.setLayout(new BorderLayout());
        tabs.setFont(new Font(strings[0], Font.PLAIN, 12));
        tabs.addChangeListener(new AboutDialogTabChangeListener(this));
        infoPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3), BorderFactory.createTitledBorder("")));
        infoPanel.setOpaque(false);
        infoPanel.setPreferredSize(new Dimension(257, 257));
        infoPanel.setRequestFocusEnabled(false);
        infoPanel.setLayout(new AbsoluteLayout());
        nameLabel.setFont(new Font(strings[0], Font.BOLD, 18));
        nameLabel.setForeground(new Color(204, 204, 204));
        nameLabel.setHorizontalAlignment(SwingConstants.LEFT);
        nameLabel.setText(AppContext.appName);
        infoPanel.add(nameLabel, new AbsoluteConstraints(80, 160, -1, 20));
        versionLabel.setFont(new Font(strings[0], Font.PLAIN, 9));
        versionLabel.setForeground(new Color(235, 235, 235));
        versionLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        // Joins the version, the separator in strings[3] and the build number into one
        // right-aligned line.
        versionLabel.setText((new StringBuilder()).append(AppContext.version).append(strings[3]).append(AppContext.buildNumber).append("").toString());
        infoPanel.add(versionLabel, new AbsoluteConstraints(90, 12, 150, 20));
        footerLabel.setFont(new Font(strings[0], Font.PLAIN, 12));
        footerLabel.setForeground(new Color(235, 235, 235));
        footerLabel.setHorizontalAlignment(SwingConstants.CENTER);
        footerLabel.setText(AppContext.footerText);
        infoPanel.add(footerLabel, new AbsoluteConstraints(10, 190, 238, 20));
        linkButton.setAction(ActionHost.LINK_ACTION);
        linkButton.setForeground(new Color(32, 32, 255));
        linkButton.setFocusPainted(false);
        linkButton.setFont(new Font(strings[0], Font.PLAIN, 12));
        linkButton.setHorizontalAlignment(SwingConstants.CENTER);
        // As the root pane's default button, the link button fires LINK_ACTION when Enter is
        // pressed in the dialog.
        getRootPane().setDefaultButton(linkButton);
        infoPanel.add(linkButton, new AbsoluteConstraints(10, 210, 238, -1));
        iconLabel.setFont(new Font(strings[0], Font.PLAIN, 12));
        iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
        iconLabel.setIcon(new ImageIcon(getClass().getResource(strings[2])));
        iconLabel.setRequestFocusEnabled(false);
        infoPanel.add(iconLabel, new AbsoluteConstraints(10, 10, -1, -1));
        tabs.addTab(strings[6], infoPanel);
        systemPanel.setLayout(new BorderLayout());
        tabs.addTab(strings[5], systemPanel);
        // The same constraint string strings[4] is used for both adds, so the tabs fill mainPanel
        // and mainPanel fills the dialog's content pane.
        mainPanel.add(tabs, strings[4]);
        getContentPane().add(mainPanel, strings[4]);
        // Centers a 276 by 318 window on the screen; on a 1920 by 1080 screen x is (1920 - 276) /
        // 2 = 822 and y is (1080 - 318) / 2 = 381.
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((dim.width - 276) / 2, (dim.height - 318) / 2, 276, 318);
    }

    /**
     * Reached from the window listener through dispatchClose; the dialog is disposed before the
     * shared dialog-open flag in AppContext is cleared.
     */
    private void onClose(WindowEvent e)
    {
        dispose();
        AppContext.getInstance().setDialogOpen(false);
    }

    private void onTabChanged(ChangeEvent e)
    {
        // the first tab keeps a fixed size, the others may be resized
        if(!AppConfig.flowFlag && ((JTabbedPane)e.getSource()).getSelectedIndex() == 0)
        {
            setResizable(false);
            setSize(265, 310);
            return;
        }
        setResizable(true);
    }

    /**
     * Indices are fixed positions in the encoded array, so reordering that array changes which
     * text each use site gets.
     */
    private static final String[] strings;
    /**
     * These static bridges let code outside the class, such as the listeners constructed with this
     * dialog, call the private handlers.
     */
    static void dispatchClose(AboutDialog aboutdialog, WindowEvent windowevent)
    {
        aboutdialog.onClose(windowevent);
    }

    static void dispatchTabChange(AboutDialog aboutdialog, ChangeEvent changeevent)
    {
        aboutdialog.onTabChanged(changeevent);
    }

    static
    {
        // Runs at class load, so the table is ready before buildUi first reads it.
        String[] encoded = { "", "", "", "", "\u0061\u0039\u0051\u006e\u003f\u0050", "", "" }; // [4] "Center"
        String[] ss = new String[encoded.length];
        for (int i = 0; i < ss.length; i++)
        {
            ss[i] = decode(encoded[i]);
        }
        strings = ss;
    }

    // Strings are stored XOR-ed with a repeating five-value key
    private static String decode(String s)
    {
        char[] chars = s.toCharArray();
        int i = 0;
        while(i < chars.length)
        {
            int key;
            // The key depends only on the position modulo 5, giving the repeating sequence 34, 92,
            // 63, 26, 90; index 7 gives 7 % 5 = 2 and takes key 63.
            switch(i % 5)
            {
            case 0:
                key = 34;
                break;

            case 1:
                key = 92;
                break;

            case 2:
                key = 63;
                break;

            case 3:
                key = 26;
                break;

            default:
                key = 90;
                break;
            }
            chars[i] = (char)(chars[i] ^ key);
            i++;
        }
        // XOR is its own inverse, so the same routine also produces the encoded form; interning
        // lets equal decoded texts share one instance.
        return new String(chars).intern();
    }
}

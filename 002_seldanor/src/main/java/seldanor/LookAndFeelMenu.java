/*
 * Builds check box menu items for a Swing look-and-feel menu and reacts when one is chosen. Each
 * look-and-feel item gets its own LookAndFeelMenu instance as listener, holding the frame, class
 * name and payload, and every such item joins one static ButtonGroup so at most one is selected.
 * On selection the listener shows a warning, marks the application context as working, and queues
 * a LookAndFeelSwitcher on the event thread.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class LookAndFeelMenu implements ActionListener {

    private JFrame frame;
    private String lookAndFeelName;
    private String payload;
    /**
     * Shared by every item created here, across all frames, so selecting any item clears the
     * others.
     */
    private static final ButtonGroup buttonGroup =
            new ButtonGroup();

    private LookAndFeelMenu() {
    }

    private LookAndFeelMenu(JFrame frame, String lookAndFeelName, String payload) {
        this.frame = frame;
        this.lookAndFeelName = lookAndFeelName;
        this.payload = payload;
    }

    /**
     * The item starts checked only if the current look and feel supports window decorations and,
     * when AppLogger.suspended is 0, AppConfig.checkDecorations() also returns true; whether it is
     * enabled depends on support alone.
     */
    public static JCheckBoxMenuItem createWindowDecorationItem(JFrame frame) {
        int flag = AppLogger.suspended;
        JCheckBoxMenuItem windowDecorationMenuItem = new JCheckBoxMenuItem(
                new CheckBoxToggleAction(strings[0], frame));
        boolean toggled = UIManager.getLookAndFeel().getSupportsWindowDecorations();
        if (flag == 0)
            toggled = toggled && AppConfig.checkDecorations();
        windowDecorationMenuItem.setSelected(toggled);
        windowDecorationMenuItem.setEnabled(
                UIManager.getLookAndFeel().getSupportsWindowDecorations());
        return windowDecorationMenuItem;
    }

    /**
     * Convenience method to make each menu item.
     */
    public static JCheckBoxMenuItem createLookAndFeelItem(JFrame frame,
                                            String itemName, String lookAndFeelName) {
        return createLookAndFeelItemWithPayload(frame, itemName, lookAndFeelName, null);
    }

    public static JCheckBoxMenuItem createLookAndFeelItemWithPayload(JFrame frame,
                        String itemName, String lookAndFeelName, String payload) {
        JCheckBoxMenuItem mi = new JCheckBoxMenuItem(itemName);
        LookAndFeelMenu laf = new LookAndFeelMenu(frame, lookAndFeelName, payload);
        mi.addActionListener(laf);

        // Compares the canonical class name of the installed look and feel with lookAndFeelName,
        // so the name passed in must be fully qualified for the item to start checked.
        String currentLAF = UIManager.getLookAndFeel().getClass().getCanonicalName();
        boolean lafIsCurrent = currentLAF.equals(lookAndFeelName);

        mi.setSelected(lafIsCurrent);
        buttonGroup.add(mi);
        return mi;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The message dialog is modal, so the working state is set and the switch is queued only
        // after the user dismisses it.
        JOptionPane.showMessageDialog(frame, strings[3],
                                      strings[1],
                                      JOptionPane.WARNING_MESSAGE);

        // Marks the application context as working before the switch is queued.
        AppContext.getInstance().setWorking(true, strings[2]);

        // ...dispatch it to the event thread for later execution
        SwingUtilities.invokeLater(new LookAndFeelSwitcher(this));
    }

    /**
     * Static accessors expose an instance's private name and frame to other classes in the
     * package.
     */
    static String getLookAndFeelName(LookAndFeelMenu lafm) {
       return lafm.lookAndFeelName;
    }

    static JFrame getFrame(LookAndFeelMenu lafm) {
       return lafm.frame;
    }

    private static final String[] strings;

    static {
        String[] encoded = { "", "", "", "" };
        strings = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            // Same repeating five-mask XOR: each character's mask is picked by index % 5, so index
            // 6 uses 6 % 5 = 1 and mask 51.
            for (int i = 0; i < chars.length; i++) {
                int mask;
                switch (i % 5) {
                    case 0:
                        mask = 102;
                        break;
                    case 1:
                        mask = 51;
                        break;
                    case 2:
                        mask = 37;
                        break;
                    case 3:
                        mask = 55;
                        break;
                    default:
                        mask = 75;
                        break;
                }
                chars[i] = (char) (chars[i] ^ mask);
            }
            strings[n] = new String(chars).intern();
        }
    }
}

package seldanor;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/** Switches to the look and feel a menu item names and redraws the frame in it. */
class LookAndFeelSwitcher implements Runnable {

    final LookAndFeelMenu owner;

    LookAndFeelSwitcher(LookAndFeelMenu owner) {
        this.owner = owner;
    }

    public void run() {
        try {
            UIManager.setLookAndFeel(LookAndFeelMenu.getLookAndFeelName(owner));
            AppConfig.getInstance().setLookAndFeel(LookAndFeelMenu.getLookAndFeelName(owner));
            SwingUtilities.updateComponentTreeUI(LookAndFeelMenu.getFrame(owner));
        } catch (Exception e) {
            AppLogger.getLogger().severe("look and feel not set: " + e);
        }
        AppContext.getInstance().setBusy(false);
    }
}

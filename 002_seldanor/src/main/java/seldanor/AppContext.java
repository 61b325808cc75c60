package seldanor;

import javax.swing.JFrame;
import javax.swing.JProgressBar;

/**
 * The main frame of the program.
 */
class AppContext extends JFrame {

    private static final long serialVersionUID = 1L;

    /** The program's preferences node (another node when the system property seldanor.prefsNode names one). */
    static final String prefsNodeName = System.getProperty("seldanor.prefsNode", "jumplog");

    static final String titlePrefix = "";

    private static AppContext instance;

    final JProgressBar progressControl = new JProgressBar();

    static AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }
}

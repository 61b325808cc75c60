package seldanor;

import javax.swing.JFrame;

/**
 * The main frame of the program.
 */
class AppContext extends JFrame {

    private static final long serialVersionUID = 1L;

    /** The program's preferences node (another node when the system property seldanor.prefsNode names one). */
    static final String prefsNodeName = System.getProperty("seldanor.prefsNode", "jumplog");

    static final String titlePrefix = "";
}

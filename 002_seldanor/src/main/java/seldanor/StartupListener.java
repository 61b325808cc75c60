package seldanor;

/** Told the file named on the command line once the program is idle. */
interface StartupListener {

    void startupPerformed(String file);
}

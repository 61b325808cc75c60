package seldanor;

import java.awt.Window;

/**
 * A window holding a table model for the main frame: RefreshRunnable hands the model over and hides the window.
 */
class RefreshTarget {

    /**
     * Both fields stay null until they are filled in.
     */
    Object model;
    Window window;
}

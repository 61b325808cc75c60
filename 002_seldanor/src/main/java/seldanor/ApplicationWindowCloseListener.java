/*
 * When the user closes the window, passes the event and its ApplicationWindow to onWindowClosing,
 * which saves the location and disposes.
 */
package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ApplicationWindowCloseListener extends WindowAdapter {
    final ApplicationWindow owner;

    ApplicationWindowCloseListener(ApplicationWindow owner) {
        this.owner = owner;
    }

    @Override
    public void windowClosing(WindowEvent event) {
        ApplicationWindow.onWindowClosing(this.owner, event);
    }
}

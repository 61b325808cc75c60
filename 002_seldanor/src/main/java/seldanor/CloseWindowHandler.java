/*
 * On a window-close request, marks the shared ImageViewerState dirty, then hides the owning
 * AppContext with setVisible(false).
 */
package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class CloseWindowHandler extends WindowAdapter {

    final AppContext owner;

    CloseWindowHandler(AppContext owner) {
        this.owner = owner;
    }

    public void windowClosing(WindowEvent e) {
        ImageViewerState.getInstance().setDirty(true);
        owner.setVisible(false);
    }
}

package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener2 extends WindowAdapter {
    final ApplicationWindow owner;

    WindowCloseListener2(ApplicationWindow owner) {
        this.owner = owner;
    }

    @Override
    public void windowClosing(WindowEvent event) {
        ApplicationWindow.onWindowClosing(this.owner, event);
    }
}

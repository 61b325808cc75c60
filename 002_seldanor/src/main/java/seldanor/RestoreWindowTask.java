/*
 * Runnable that brings the main window forward. With AppConfig.active false, it clicks the owner's
 * open button when no window exists yet. Otherwise it clears the iconified bit and raises the
 * frame. It then queues a BringToFrontTask to raise the window again on a later event-dispatch
 * pass.
 */
package seldanor;

import java.awt.Frame;

import javax.swing.SwingUtilities;

class RestoreWindowTask implements Runnable {
    public void run() {
    	boolean active = AppConfig.active;
    	MainWindow2 frame = MainWindow2.getInstance();
        if (!active) {
		   if (frame == null) {
			   // No window yet: let the button create one instead.
			   owner.openWindowButton.doClick();
		   } else {
			   // Clearing only the ICONIFIED bit keeps any maximized bits, so a maximized window
			   // is restored still maximized.
			   MainWindow2.getInstance().setExtendedState(
					 MainWindow2.getInstance().getExtendedState() & ~Frame.ICONIFIED);
			   frame = MainWindow2.getInstance();
			   frame.toFront();
		   }
        } else {
		   frame.toFront();
        }
		SwingUtilities.invokeLater(new BringToFrontTask(MainWindow2.getInstance()));
    }

    RestoreWindowTask(final AppContext appcont) {
		this.owner = appcont;
	}

	final AppContext owner;
}

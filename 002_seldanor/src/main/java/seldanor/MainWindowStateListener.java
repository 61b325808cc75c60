package seldanor;

import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

/**
 * Forwards window state changes to the main window.
 */
class MainWindowStateListener implements WindowStateListener {

	/** The owner. */
	final MainWindow2 owner;

	/**
	 * Instantiates a new main window state listener.
	 *
	 * @param owner the owner
	 */
	MainWindowStateListener(MainWindow2 owner) {
		this.owner = owner;
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.WindowStateListener#windowStateChanged(java.awt.event.WindowEvent)
	 */
	@Override
	public void windowStateChanged(WindowEvent e) {
		owner.onWindowStateChanged(e);
	}

}

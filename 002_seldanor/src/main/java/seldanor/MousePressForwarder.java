/*
 * Mouse adapter that reacts only to presses, passing each event and its ConfigDialog to
 * ConfigDialog.callFocusTextArea.
 */
package seldanor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MousePressForwarder extends MouseAdapter {

	MousePressForwarder(ConfigDialog configDialog) {
		super();
		target = configDialog;
	}

	public void mousePressed(final MouseEvent e) {
		ConfigDialog.callFocusTextArea(target, e);
	}

	final ConfigDialog target;
}

/*
 * Mouse adapter that answers each press on its LoadingOverlay with the current look and feel's
 * error feedback, then calls the inherited handler.
 */
package seldanor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.UIManager;

class MousePressFeedback
extends MouseAdapter {

	final LoadingOverlay owner;

	MousePressFeedback(LoadingOverlay parent) {
		this.owner = parent;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		UIManager.getLookAndFeel().provideErrorFeedback(this.owner);
		super.mousePressed(e);
	}
}

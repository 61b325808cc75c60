/*
 * Sends every key press to SettingsDialog3's static handleKey, together with the dialog this
 * handler was made for.
 */
package seldanor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyPressHandler extends KeyAdapter {
	final SettingsDialog3 owner;
	KeyPressHandler(SettingsDialog3 owner) {
		this.owner = owner;
	}
	public void keyPressed(KeyEvent evt) {
		SettingsDialog3.handleKey(owner, evt);
	}
}

/*
 * Passes each key press, with the owning dialog, to FilePathDialog.onPathKey; typed and released
 * keys are ignored.
 */
package seldanor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PathFieldKeyListener extends KeyAdapter {

	final FilePathDialog owner;

	PathFieldKeyListener(FilePathDialog owner) {
		this.owner = owner;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		FilePathDialog.onPathKey(owner, e);
	}
}

/*
 * A key listener that passes each key press to FilePathDialog.onFileKey, together with its owning
 * dialog.
 */
package seldanor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FileFieldKeyAdapter extends KeyAdapter {
   final FilePathDialog owner;
		FileFieldKeyAdapter(FilePathDialog owner) {
			this.owner = owner;
		}
		public void keyPressed(KeyEvent e) {
			FilePathDialog.onFileKey(owner, e);
		}
	}

package seldanor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyPressAdapter3 extends KeyAdapter {
   final FilePathDialog owner;
		KeyPressAdapter3(FilePathDialog owner) {
			this.owner = owner;
		}
		public void keyPressed(KeyEvent e) {
			FilePathDialog.onFileKey(owner, e);
		}
	}

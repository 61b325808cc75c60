/*
 * Passes each action event to the static FilePathDialog.onFileBrowse, together with the dialog
 * given at construction.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

@SuppressWarnings("unused")

class FileBrowseListener implements ActionListener{
	
	final FilePathDialog owner;
	
	FileBrowseListener(FilePathDialog owner){
		this.owner=owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		FilePathDialog.onFileBrowse(owner, e);
	}

}

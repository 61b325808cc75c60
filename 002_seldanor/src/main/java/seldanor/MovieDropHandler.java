/*
 * Accepts files dropped onto a component and loads the first one into the MovieFrame given at
 * construction. A transfer is accepted whenever it carries a Java file list. On success the path
 * is also written into the first selected jump entry when the frame has an owner, and the registry
 * is refreshed. Failures are logged and reported in an error dialog.
 */
package seldanor;

import java.awt.Cursor;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.TransferHandler;

@SuppressWarnings("serial")
class MovieDropHandler extends TransferHandler {
	
	private MovieFrame parent;

	/**
	 * These are unmasked once, at class load. In use, index 6 prefixes the fine log line and 1 the
	 * severe one, 3 and 2 go to throwing(), 4 and 5 surround the path in the dialog, and 0 is the
	 * dialog title.
	 */
	private static final String[] STRINGS = {
		decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("")
	};

	// strings are stored XOR-masked with a five-character key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
			case 0: mask = 107; break;
			case 1: mask = 55; break;
			case 2: mask = 2; break;
			case 3: mask = 117; break;
			default: mask = 109; break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
	
	MovieDropHandler(MovieFrame parent) {
		this.parent = parent;
	}

	/**
	 * NONE means the component can never be a drag source; it is only a drop target.
	 */
	@Override
	public int getSourceActions(JComponent c) {
		return NONE;
	}

	/**
	 * Only the offered flavors are checked, not the files themselves, so any file list is accepted
	 * here.
	 */
	@Override
	public boolean canImport(JComponent c, DataFlavor[] flavors) {
		boolean hasFileFlavor = false;
		for (DataFlavor flavor : flavors) {
			if (flavor.isFlavorJavaFileListType()) {
				hasFileFlavor = true; 
				break;
			}
		}
		return hasFileFlavor;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean importData(JComponent c, Transferable t) {
		// importData can be reached without canImport, so the flavor is checked again before the
		// data is read.
		if (!t.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
			return false;
		}
		File file = null;
		try {
			// The wait cursor is cleared in the finally block on every path, including failure.
			c.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			// Only element 0 is used; an empty list throws, and the catch block then shows the
			// dialog with an empty path.
			file = ((List<File>)t.getTransferData(DataFlavor.javaFileListFlavor)).get(0);
			AppLogger.getLogger().fine(STRINGS[6] + file); 
			parent.loadMovie(file.getAbsolutePath(), true, 0.0);
			if (parent.owner != null) {
				// keep the selected entry in sync with the loaded file
				JumpTableSelection.selectedEntries[0].setFilePath(file.getAbsolutePath());
				JumpTableSelection.selectedEntries[0].touch();
				// Only the single row of that first selected entry is reported as updated.
				Registry.getInstance().fireTableRowsUpdated(JumpTableSelection.selectedRows[0], JumpTableSelection.selectedRows[0]);
			}
			Registry.getInstance().refresh();
			return true;
		} catch (Exception e) {
			AppLogger.getLogger().severe(STRINGS[1]+e); 
			AppLogger.getLogger().throwing(STRINGS[3], STRINGS[2], e); 
			JOptionPane.showMessageDialog(
					MovieFrame.getInstance(), 
					STRINGS[4]+(file != null ? file.getAbsolutePath() : "")+STRINGS[5], 
					STRINGS[0], 
					JOptionPane.ERROR_MESSAGE
			);
		} finally {
			c.setCursor(null);
		}
		return false;
	}

}

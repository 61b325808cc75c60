/*
 * Lets a Swing component drag out the text of the single selected jump table entry and accept
 * dropped files, loading only the first dropped file into the registry when its extension is
 * supported. Log and dialog text comes from a string table decoded once when the class loads.
 */
package seldanor;

import java.awt.Cursor;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.TransferHandler;
import javax.swing.UIManager;

public class FileDropHandler extends TransferHandler {

	private static final String[] strings;
	static {
		String[] strs = { "", "", "", "", "", "", "" };
		for (int i = 0; i < strs.length; i++) {
			strs[i] = decode(strs[i]);
		}
		strings = strs;
	}

	// xor every char with a key that repeats every five positions
	private static String decode(String s) {
		char[] a = s.toCharArray();
		int j = 0;
		while (j < a.length) {
			a[j] ^= keyAt(j % 5);
			j++;
		}
		return new String(a).intern();
	}

	private static int keyAt(int position) {
		switch (position) {
			case 0:
				return 5;
			case 1:
				return 32;
			case 2:
				return 52;
			case 3:
				return 72;
			default:
				return 34;
		}
	}

	@Override
	public int getSourceActions(JComponent comp) {
		// Returns 0, so no drag starts, when the registry is empty or more than one row is
		// selected; otherwise it offers copy or move.
		return Registry.getInstance().getRowCount() == 0 || JumpTableSelection.selectedRows.length > 1 ? 0 : NONE | COPY | MOVE;
	}

	@Override
	protected Transferable createTransferable(JComponent comp) {
		// Uses the same guard as getSourceActions, then exports the text of the first selected
		// entry.
		if (Registry.getInstance().getRowCount() == 0 || JumpTableSelection.selectedRows.length > 1) return null;
		return new StringSelection(JumpTableSelection.selectedEntries[0].getText());
	}

	@Override
	public boolean canImport(JComponent comp, DataFlavor[] flavors) {
		for (DataFlavor flavor : flavors) if (flavor.isFlavorJavaFileListType()) return true;
		return false;
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean importData(JComponent comp, Transferable t) {
		File entriesFile = null;

		if (!t.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
			return false;
		}
		try {
			comp.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			List<File> files = (List<File>) t.getTransferData(DataFlavor.javaFileListFlavor);
			entriesFile = files.get(0);
			AppLogger.getLogger().fine(strings[6] + entriesFile);
			// The extension is the lower-cased text after the last dot, so "track.GPX" gives
			// "gpx"; with no dot, lastIndexOf is -1 and the whole lower-cased name is compared.
			if (Arrays.asList(AppConfig.getSupportedExtensions()).contains(entriesFile.getName().toLowerCase().substring(entriesFile.getName().lastIndexOf('.') + 1))) {
				// When canLoad refuses, the import returns false without error feedback.
				if (Registry.getInstance().canLoad(false)) {
					Registry.getInstance().loadFile(entriesFile.getAbsolutePath(), false);
				} else {
					return false;
				}
			} else {
				// An unsupported extension only triggers look-and-feel error feedback, and the
				// method still returns true.
				UIManager.getLookAndFeel().provideErrorFeedback(comp);
			}
		} catch (Exception e) {
			// Any exception, such as a failed transfer or an empty file list, is logged and shown
			// in an error dialog that names the file if one was read.
			AppLogger.getLogger().severe(strings[1] + e);
			AppLogger.getLogger().throwing(strings[0], strings[3], e);
			JOptionPane.showMessageDialog(AppContext.getInstance(),
				strings[5] + (entriesFile != null ? entriesFile.getAbsolutePath() : "") + strings[4],
				strings[2], JOptionPane.ERROR_MESSAGE);
			return false;
		} finally {
			// Runs on every path, including the early return and the catch, so the wait cursor
			// never stays set.
			comp.setCursor(null);
		}
		return true;
	}
}

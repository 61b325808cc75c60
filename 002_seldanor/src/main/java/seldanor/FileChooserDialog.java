package seldanor;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.KeyStroke;

/**
 * Modal dialog that encapsulates a JFileChooser component together
 *  with an accessory panel.
 */
class FileChooserDialog extends JDialog {

	/** Enclosed file chooser component */
	public JFileChooser chooser;

	/**
	 * Create a new FileChooserDialog with the given parent frame.
	 * @param parent
	 */
	FileChooserDialog(Frame parent) {
		super(parent);
		initUi();
		setLocation(AppConfig.locationFor(parent, this));
		getRootPane().registerKeyboardAction(new FileChooserDialogEscapeAction(this), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
	}
	
	/** Create and register all objects placed within this dialog, including
	 *  the member file chooser component. */
	private void initUi() {
		chooser = new JFileChooser(); 
		setIconImage(new ImageIcon(getClass().getResource(strings[6])).getImage());
		setModal(true);
		setResizable(false);
		addWindowListener(new WindowCloseHandler(this));
		chooser.setAcceptAllFileFilterUsed(false);
		chooser.setAccessory(new ImagePreviewPanel(chooser));
		chooser.setCurrentDirectory(new File(AppConfig.getLastDirectory()));
		chooser.setFileFilter(new ExtensionFileFilter(strings[7], new String[] { strings[3], strings[0], strings[4], strings[2], strings[1] }));
		chooser.setMinimumSize(new Dimension(525, 345));
		this.setTitle(chooser.getUI().getDialogTitle(chooser));
		setName(getTitle());
		chooser.addActionListener(new FileChooserDialogListener(this));
		getContentPane().add(chooser, strings[5]);
		pack();
	}
	
	// handle window close event
	private void onWindowClosing(WindowEvent evt) {
		confirm(false);
	}
	
	private void onAction(ActionEvent evt) {
		if (evt.getActionCommand().equals(strings[9]))confirm(true);
		else if (evt.getActionCommand().equals(strings[10])) confirm(false);
		else AppLogger.getLogger().severe(strings[8] + evt.getActionCommand() + "");
	}
	
	// get user input and finalize
	private void confirm(boolean ok) {
		if (ok) {
			AppConfig.setPreviewChecked(((ImagePreviewPanel) chooser.getAccessory()).checkBox.isSelected()); 
			AppLogger.getLogger().fine(strings[11] + chooser.getSelectedFile().getAbsolutePath());
			String lastDir = chooser.getSelectedFile().getParent();
			if (lastDir != null) {
				lastDir += File.separator; 
				AppConfig.setLastDirectory(lastDir);
			}
			// open the selected file
			new FileOpener().open(null, chooser.getSelectedFile());
		}
		dispose();
	}

	static void confirm(FileChooserDialog dialog, boolean ok) {
		dialog.confirm(ok);
	}

	static void onWindowClosing(FileChooserDialog dialog, WindowEvent evt) {
		dialog.onWindowClosing(evt);
	}

	static void onAction(FileChooserDialog dialog, ActionEvent evt) {
		dialog.onAction(evt);
	}

	private static final String[] strings;
	// decode the masked string table
	static {
		String[] values = { "", "", "", "", "", "\u007e\u002a\u004b\u0077\u0003\u004f", // [5] Center
				"\u0050\u002e\u0057\u0068\u0048\u004d\u0021\u0042", "", "", // [6] mark.png
				"\u007c\u003f\u0055\u0071\u0009\u004b\u002a\u0076\u0066\n\u0058\u002c\u0051\u006a\u0009\u0053", // [9] ApproveSelection
				"\u007e\u002e\u004b\u0060\u0003\u0051\u001c\u0040\u006f\u0003\u005e\u003b\u004c\u006c\u0008", "" }; // [10] CancelSelection
		for (int i = 0; i < values.length; i++) {
			char[] chars = values[i].toCharArray();
			for (int j = 0; j < chars.length; j++) {
				int mask;
				switch (j % 5) {
				case 0:
					mask = 61;
					break;
				case 1:
					mask = 79;
					break;
				case 2:
					mask = 37;
					break;
				case 3:
					mask = 3;
					break;
				default:
					mask = 102;
					break;
				}
				chars[j] = (char) (chars[j] ^ mask);
			}
			values[i] = new String(chars).intern();
		}
		strings = values;
	}

}

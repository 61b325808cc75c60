package seldanor;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * Top-level application frame; contains an HtmlEditorPane controller 
 *  and its tool panels.
 */
public class MainFrame extends JFrame {
	
	private static final long serialVersionUID = 7451335804642125840L;

	public boolean dirty = false;
	
	/** Controller for this frame */
	private HtmlEditorPane controller;

	private File file = null;

	/** The jump whose notes are edited, and its notes as loaded. */
	private Entry jump;
	private String loaded;

	public MainFrame(Frame parent, String title, String style, boolean autoSave) {
		this (parent, title, null, null, style, null, true, autoSave, true, false, null, null, false, false, false, true);
	}
		
	/** 
	 * Create a new MainFrame with the given params, parent, and title. 
	 */
	private MainFrame(Frame parent, String title, String resource, String resDir, String style, URL css, boolean wysiwyg, boolean autoSave, boolean plaintext, boolean purgeStyle, String fontName, String fontSize, boolean editable, boolean formula, boolean diag, boolean showTools) {
		super();
		controller = new HtmlEditorPane(resource, resDir, style, null, css, wysiwyg, autoSave, plaintext, purgeStyle, fontName, fontSize, editable, formula, false, showTools, showTools ? strings[1] : strings[0]);
		controller.setFrame(this);
		Container contentPane = getContentPane();
		if (wysiwyg) {
			if (showTools) {
				contentPane.setLayout(new GridBagLayout());
				GridBagConstraints constraints = new GridBagConstraints();
				constraints.fill = GridBagConstraints.HORIZONTAL;
				constraints.anchor = GridBagConstraints.NORTH;
				constraints.gridheight = 1;
				constraints.gridwidth = 1;
				constraints.weightx = 1.0;
				constraints.weighty = 0.0;
				constraints.gridx = 1;
				constraints.gridy = 1;
				contentPane.add(controller.getUpperToolPanel(wysiwyg), constraints);
				constraints.gridy = 2;
				contentPane.add(controller.getMiddleToolPanel(wysiwyg), constraints);
				constraints.gridy = 3;
				contentPane.add(controller.getLowerToolPanel(wysiwyg), constraints);
				constraints.anchor = GridBagConstraints.SOUTH;
				constraints.fill = GridBagConstraints.BOTH;
				constraints.weighty = 1.0;
				constraints.gridy = 4;
				contentPane.add(controller, constraints);
			} else {
				contentPane.setLayout(new BorderLayout());
				contentPane.add(controller, strings[3]);
				contentPane.add(controller.getToolPanel(wysiwyg), strings[2]);
			}
		} else {
			contentPane.setLayout(new BorderLayout());
			contentPane.add(controller, strings[3]);
		}
		setJMenuBar(controller.createMenuBar());
		setTitle(title);
		setIconImage(new ImageIcon(getClass().getResource(strings[4])).getImage());
		pack();
		setBounds(AppConfig.boundsFor(parent != null ? parent : this, this, new Dimension(getWidth(), getHeight())));
		getRootPane().registerKeyboardAction(new WindowCloseAction(this), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
		getRootPane().registerKeyboardAction(new HelpAction(null), KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
		addWindowListener(new FrameWindowListener(this, parent));
	}
	
	/**
	 * Retrieve source text from controller editor pane.
	 * @return String of source text;<br> null if there is no controller
	 */
	public String getSource() {
		if (controller == null) return null;
		return controller.getSourceText();
	}

	static void forwardWindowEvent(MainFrame frame, WindowEvent event) {
		frame.processWindowEvent(event);
	}

	/** Opens the notes of the jump; closing the editor stores them on the jump when they changed. */
	static MainFrame editNotes(Frame parent, Entry jump) {
		MainFrame frame = new MainFrame(parent, "#" + jump.getNumber(), jump.notes, false);
		frame.jump = jump;
		frame.loaded = frame.getSource();
		frame.setVisible(true);
		return frame;
	}

	static void close(MainFrame frame, Frame parent) {
		frame.close(parent);
	}

	private void close(Frame parent) {
		String source = getSource();
		if (jump != null && !source.equals(loaded)) {
			jump.notes = source;
			jump.touch();
		}
		AppConfig.saveState(this, false);
		dispose();
		if (parent != null) {
			parent.toFront();
		}
	}
	
	private static final String[] strings;
	// decode the masked string table
	static {
		String[] values = { "", "", "\u0079\u002b\u0029\u0036\u0044", "\u0074\u0021\u0035\u0036\u0049\u0045", // [2] North [3] Center
				"\u005a\u0025\u0029\u0029\u0002\u0047\u002a\u003c" }; // [4] mark.png
		for (int i = 0; i < values.length; i++) {
			char[] chars = values[i].toCharArray();
			for (int j = 0; j < chars.length; j++) {
				int mask;
				switch (j % 5) {
				case 0:
					mask = 55;
					break;
				case 1:
					mask = 68;
					break;
				case 2:
					mask = 91;
					break;
				case 3:
					mask = 66;
					break;
				default:
					mask = 44;
					break;
				}
				chars[j] = (char) (chars[j] ^ mask);
			}
			values[i] = new String(chars).intern();
		}
		strings = values;
	}
	
}

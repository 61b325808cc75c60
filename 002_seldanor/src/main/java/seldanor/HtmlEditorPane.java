/*
 * Wraps a JTextPane with an HTML editor kit in a panel and supplies its tool bars and menu bar.
 * The undo, redo, list and font actions are single fields shared by the bars and the menu, so
 * their enabled state matches in both places. Cut, copy, paste and the style actions are created
 * anew for each bar and menu. The read-only source area shows the pane's text as of the last
 * syncSource() call.
 */
package seldanor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.net.URL;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.StyledDocument;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.html.HTML;
import javax.swing.undo.UndoManager;

/**
 * An HTML editor: the text pane with its tool bars and menus, undo and redo, lists and fonts.
 * The source area holds the document's HTML as syncSource() last wrote it.
 */
class HtmlEditorPane extends JPanel {

	/**
	 * The UndoListener and the undo and redo actions are all built around this pane, so they work
	 * with this one manager.
	 */
	final UndoManager undoManager = new UndoManager();
	final UndoAction undoAction = new UndoAction(this);
	final RedoAction redoAction = new RedoAction(this);

	private final JTextPane textPane = new JTextPane();
	private final JTextArea sourceArea = new JTextArea();
	/**
	 * The two list actions insert UL and OL items, and the same two instances are used by both the
	 * middle tool bar and the Format menu.
	 */
	private final Action[] listActions = {new InsertListItemAction(this, "Bullets", HTML.Tag.UL),
			new InsertListItemAction(this, "Numbering", HTML.Tag.OL)};
	private final Action fontAction = new SelectedTextLookupAction(this, "Font...");
	private Frame frame;

	HtmlEditorPane(String document, String styleSheet, String rawDocument, StyledDocument source, URL styleSheetUrl,
			boolean includeToolBar, boolean viewSource, boolean menuIcons, boolean editModeExclusive, String language,
			String country, boolean base64, boolean debug, boolean spellChecker, boolean multiBar, String toolBarSequence) {
		super(new BorderLayout());
		// The editor kit has to be set before any text is loaded, because it decides which
		// document class the pane uses; getDocumentModel casts to that class.
		textPane.setEditorKit(new HtmlExportFilter());
		if (rawDocument != null) {
			textPane.setText(rawDocument);
		}
		// The caret is moved to the start so that a loaded document opens at its top.
		textPane.setCaretPosition(0);
		// The undo listener is attached after the initial setText, so loading the document is
		// never recorded as an undoable edit.
		getDocumentModel().addUndoableEditListener(new UndoListener(this));
		sourceArea.setEditable(false);
		// The source area is filled once here; later edits reach it only through a further
		// syncSource() call.
		syncSource();
		JScrollPane scrollPane = new JScrollPane(textPane);
		scrollPane.setPreferredSize(new Dimension(500, 300));
		add(scrollPane, BorderLayout.CENTER);
	}

	void setFrame(Frame frame) {
		this.frame = frame;
	}

	Frame getFrame() {
		return frame;
	}

	JTextPane getTextPane() {
		return textPane;
	}

	JTextArea getSourceArea() {
		return sourceArea;
	}

	/**
	 * Throws ClassCastException if the editor kit's document is not a TagReplacingHtmlDocument.
	 */
	TagReplacingHtmlDocument getDocumentModel() {
		return (TagReplacingHtmlDocument) textPane.getDocument();
	}

	int getCaretPosition() {
		return textPane.getCaretPosition();
	}

	void setCaretPosition(int position) {
		textPane.setCaretPosition(position);
	}

	/** Writes the document's HTML into the source area. */
	void syncSource() {
		sourceArea.setText(textPane.getText());
	}

	String getSourceText() {
		return textPane.getText();
	}

	String getFontFamily() {
		return textPane.getFont().getFamily();
	}

	void reportError(String message, Exception e) {
		AppLogger.getLogger().severe(message + e);
	}

	JToolBar getUpperToolPanel(boolean showing) {
		// A null action is a separator slot; the texts array must line up with the actions, index
		// for index.
		return toolBar(showing, new Action[] {undoAction, redoAction, null, new DefaultEditorKit.CutAction(),
				new DefaultEditorKit.CopyAction(), new DefaultEditorKit.PasteAction()},
				new String[] {"Undo", "Redo", null, "Cut", "Copy", "Paste"});
	}

	JToolBar getMiddleToolPanel(boolean showing) {
		return toolBar(showing, new Action[] {new StyledEditorKit.BoldAction(), new StyledEditorKit.ItalicAction(),
				new StyledEditorKit.UnderlineAction(), null, listActions[0], listActions[1]},
				new String[] {"Bold", "Italic", "Underline", null, "Bullets", "Numbering"});
	}

	JToolBar getLowerToolPanel(boolean showing) {
		return toolBar(showing, new Action[] {fontAction}, new String[] {"Font..."});
	}

	/** The three tool bars in one panel. */
	JPanel getToolPanel(boolean showing) {
		JPanel panel = new JPanel(new GridLayout(3, 1));
		panel.add(getUpperToolPanel(showing));
		panel.add(getMiddleToolPanel(showing));
		panel.add(getLowerToolPanel(showing));
		return panel;
	}

	/**
	 * Only the Edit entries and bold, italic and underline get Ctrl shortcuts; the list and font
	 * items are given a null accelerator, which means none.
	 */
	JMenuBar createMenuBar() {
		JMenuBar menuBar = new JMenuBar();
		JMenu edit = new JMenu("Edit");
		edit.add(item(undoAction, "Undo", KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_DOWN_MASK)));
		edit.add(item(redoAction, "Redo", KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_DOWN_MASK)));
		edit.addSeparator();
		edit.add(item(new DefaultEditorKit.CutAction(), "Cut", KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_DOWN_MASK)));
		edit.add(item(new DefaultEditorKit.CopyAction(), "Copy", KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK)));
		edit.add(item(new DefaultEditorKit.PasteAction(), "Paste", KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK)));
		menuBar.add(edit);
		JMenu format = new JMenu("Format");
		format.add(item(new StyledEditorKit.BoldAction(), "Bold", KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.CTRL_DOWN_MASK)));
		format.add(item(new StyledEditorKit.ItalicAction(), "Italic", KeyStroke.getKeyStroke(KeyEvent.VK_I, InputEvent.CTRL_DOWN_MASK)));
		format.add(item(new StyledEditorKit.UnderlineAction(), "Underline", KeyStroke.getKeyStroke(KeyEvent.VK_U, InputEvent.CTRL_DOWN_MASK)));
		format.addSeparator();
		format.add(item(listActions[0], "Bullets", null));
		format.add(item(listActions[1], "Numbering", null));
		format.addSeparator();
		format.add(item(fontAction, "Font...", null));
		menuBar.add(format);
		return menuBar;
	}

	/**
	 * Builds a non-floating bar from parallel arrays, where a null action adds a separator and its
	 * text entry is ignored.
	 */
	private static JToolBar toolBar(boolean showing, Action[] actions, String[] texts) {
		JToolBar bar = new JToolBar();
		bar.setFloatable(false);
		for (int i = 0; i < actions.length; i++) {
			if (actions[i] == null) {
				bar.addSeparator();
				continue;
			}
			JButton button = new JButton(actions[i]);
			// The given label replaces whatever name the action carries.
			button.setText(texts[i]);
			// Non-focusable buttons leave the keyboard focus, and with it the selection, in the
			// text pane when clicked.
			button.setFocusable(false);
			bar.add(button);
		}
		// The bar is always built but is hidden when showing is false.
		bar.setVisible(showing);
		return bar;
	}

	private static JMenuItem item(Action action, String text, KeyStroke accelerator) {
		JMenuItem item = new JMenuItem(action);
		item.setText(text);
		item.setAccelerator(accelerator);
		return item;
	}
}

package seldanor;

import com.l2fprod.common.swing.JLinkButton;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Properties;
import java.util.prefs.Preferences;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultEditorKit;

class ConfigDialog extends JDialog {
	private JLabel topLabel;
	private JLabel middleLabel;
	private JLabel statusLabel;
	private JScrollPane scrollPane;
	public JPopupMenu popupMenu;
	private JButton cancelButton;
	private JLinkButton firstLinkButton;
	private JLinkButton secondLinkButton;
	private JButton okButton;
	private JPanel contentPanel;
	private JTextArea textArea;
	private JLabel hintLabel;
	private JLabel noteLabel;

	ConfigDialog(Frame owner) {
		super(owner);
		initComponents();
		setLocation(AppConfig.locationFor(null, this));
		getRootPane().registerKeyboardAction(new ResetAction2(this), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
				JComponent.WHEN_IN_FOCUSED_WINDOW);
		getRootPane().registerKeyboardAction(new HelpAction(null), KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0),
				JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	private void initComponents() {
		popupMenu = new JPopupMenu();
		JMenuItem pasteMenuItem = new JMenuItem();
		contentPanel = new JPanel();
		topLabel = new JLabel();
		firstLinkButton = new JLinkButton();
		middleLabel = new JLabel();
		secondLinkButton = new JLinkButton();
		statusLabel = new JLabel();
		hintLabel = new JLabel();
		scrollPane = new JScrollPane();
		textArea = new JTextArea();
		noteLabel = new JLabel();
		okButton = new JButton();
		cancelButton = new JButton();

		//======== popupMenu ========
		{
			popupMenu.setFont(new Font(strings[5], Font.PLAIN, 12));

			//---- pasteMenuItem ----
			pasteMenuItem.setAction(new DefaultEditorKit.PasteAction());
			pasteMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK));
			pasteMenuItem.setFont(new Font(strings[5], Font.PLAIN, 12));
			pasteMenuItem.setText(strings[10]);
			popupMenu.add(pasteMenuItem);
		}

		//======== this ========
		setTitle(strings[7]);
		setAlwaysOnTop(true);
		setFont(new Font(strings[5], Font.PLAIN, 12));
		setModal(true);
		setName(getTitle());
		setResizable(false);
		addWindowListener(new WindowHandler(this));
		addComponentListener(new ResizeListener8(this));
		var contentPane = getContentPane();

		//======== contentPanel ========
		{
			contentPanel.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createEmptyBorder(3, 3, 3, 3),
				BorderFactory.createTitledBorder("")));
			contentPanel.setFocusable(false);

			//---- topLabel ----
			topLabel.setFont(new Font(strings[5], Font.PLAIN, 12));
			topLabel.setHorizontalAlignment(SwingConstants.LEFT);
			topLabel.setText(strings[4]);
			topLabel.setFocusable(false);

			//---- firstLinkButton ----
			firstLinkButton.setAction(ActionHost.FIRST_LINK_ACTION);
			firstLinkButton.setForeground(new Color(32, 32, 255));
			firstLinkButton.setFocusPainted(false);
			firstLinkButton.setFont(new Font(strings[5], Font.PLAIN, 12));
			firstLinkButton.setHorizontalTextPosition(SwingConstants.LEFT);
			firstLinkButton.setMargin(new Insets(2, 2, 2, 2));
			firstLinkButton.addMouseListener(new LinkCursorListener(this));

			//---- middleLabel ----
			middleLabel.setFont(new Font(strings[5], Font.PLAIN, 12));
			middleLabel.setHorizontalAlignment(SwingConstants.LEFT);
			middleLabel.setText(strings[3]);
			middleLabel.setFocusable(false);

			//---- secondLinkButton ----
			secondLinkButton.setAction(ActionHost.SECOND_LINK_ACTION);
			secondLinkButton.setForeground(new Color(32, 32, 255));
			secondLinkButton.setFocusPainted(false);
			secondLinkButton.setFont(new Font(strings[5], Font.PLAIN, 12));
			secondLinkButton.setHorizontalTextPosition(SwingConstants.LEFT);
			secondLinkButton.setMargin(new Insets(2, 2, 2, 2));

			//---- statusLabel ----
			statusLabel.setFont(new Font(strings[5], Font.PLAIN, 12));
			statusLabel.setHorizontalAlignment(SwingConstants.LEFT);
			statusLabel.setText(strings[11]);
			statusLabel.setFocusable(false);

			//---- hintLabel ----
			hintLabel.setFont(new Font(strings[5], Font.PLAIN, 12));
			hintLabel.setHorizontalAlignment(SwingConstants.LEFT);
			hintLabel.setText(strings[6]);
			hintLabel.setFocusable(false);

			//======== scrollPane ========
			{

				//---- textArea ----
				textArea.setColumns(20);
				textArea.setFont(new Font(strings[2], Font.PLAIN, 12));
				textArea.setRows(5);
				textArea.setComponentPopupMenu(popupMenu);
				textArea.addMouseListener(new MousePressForwarder(this));
				textArea.addKeyListener(new ConfigKeyListener(this));
				scrollPane.setViewportView(textArea);
			}

			//---- noteLabel ----
			noteLabel.setFont(new Font(strings[5], Font.PLAIN, 12));
			noteLabel.setHorizontalAlignment(SwingConstants.LEFT);
			noteLabel.setText(strings[9]);
			noteLabel.setFocusable(false);

			GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
			contentPanel.setLayout(contentPanelLayout);
			contentPanelLayout.setHorizontalGroup(
				contentPanelLayout.createParallelGroup()
					.addGroup(contentPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(contentPanelLayout.createParallelGroup()
							.addGroup(contentPanelLayout.createSequentialGroup()
								.addGap(14, 14, 14)
								.addComponent(middleLabel)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(secondLinkButton, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(statusLabel, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE))
							.addGroup(contentPanelLayout.createSequentialGroup()
								.addComponent(topLabel)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(firstLinkButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							.addComponent(hintLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addComponent(scrollPane)
							.addComponent(noteLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
						.addContainerGap())
			);
			contentPanelLayout.setVerticalGroup(
				contentPanelLayout.createParallelGroup()
					.addGroup(contentPanelLayout.createSequentialGroup()
						.addGroup(contentPanelLayout.createParallelGroup()
							.addComponent(topLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
							.addComponent(firstLinkButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
							.addComponent(middleLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
							.addComponent(secondLinkButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
							.addComponent(statusLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(hintLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(noteLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
			);
		}

		//---- okButton ----
		okButton.setFont(new Font(strings[5], Font.PLAIN, 12));
		okButton.setText(strings[7]);
		okButton.setActionCommand(strings[1]);
		getRootPane().setDefaultButton(okButton);
		okButton.addActionListener(new OkActionForwarder(this));

		//---- cancelButton ----
		cancelButton.setFont(new Font(strings[5], Font.PLAIN, 12));
		cancelButton.setText(strings[8]);
		cancelButton.setActionCommand(strings[0]);
		cancelButton.addActionListener(new OkActionForwarder(this));

		GroupLayout contentPaneLayout = new GroupLayout(contentPane);
		contentPane.setLayout(contentPaneLayout);
		contentPaneLayout.setHorizontalGroup(
			contentPaneLayout.createParallelGroup()
				.addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addGroup(GroupLayout.Alignment.TRAILING, contentPaneLayout.createSequentialGroup()
					.addContainerGap(220, Short.MAX_VALUE)
					.addComponent(okButton)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(cancelButton)
					.addContainerGap())
		);
		contentPaneLayout.setVerticalGroup(
			contentPaneLayout.createParallelGroup()
				.addGroup(contentPaneLayout.createSequentialGroup()
					.addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(cancelButton)
						.addComponent(okButton))
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		pack();
	}

	private void clearCursor(MouseEvent e) {
		setCursor(null);
	}

	private void showHandCursor(MouseEvent e) {
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	private void focusTextArea(MouseEvent e) {
		textArea.requestFocusInWindow();
	}

	private void handleKeyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_TAB) {
			if (e.isShiftDown()) {
				((Component) e.getSource()).transferFocusBackward();
			} else {
				((Component) e.getSource()).transferFocus();
			}
			e.consume();

		} else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			applySettings(true);
			e.consume();
		}
	}

	private void handleAction(ActionEvent e) {
		if (e.getActionCommand().equals(strings[1])) {
			applySettings(true);
		} else if (e.getActionCommand().equals(strings[0])) {
			applySettings(false);
		}
	}

	private void onComponentResized(ComponentEvent e) {
		pack();
	}

	private void onWindowClosing(WindowEvent e) {
		applySettings(false);
	}

	private void onWindowOpened(WindowEvent e) {
		textArea.grabFocus();
	}

	private void applySettings(boolean prompt) {
		boolean performUpdateCheck = false;
		if (prompt) {
			String textAreaText = textArea.getText();

			String debugText = "";
			try {
				byte[] bytes = Base64Codec.decode(textAreaText);
				debugText = new String(bytes);
			} catch (Exception e) {
				// do nothing
			}

			String savedSettingsBase64 = Preferences
					.userRoot()
					.node(AppContext.prefsNodeName)
					.get(strings[24], "");
			System.clearProperty(strings[23]);
			System.clearProperty(strings[28]);

			// remove properties set earlier
			Properties oldProperties = Settings2.getInstance().getProperties();
			if (oldProperties != null) {
				for (Object name : oldProperties.keySet()) {
					System.clearProperty(strings[26] + name);
				}
			}
			// save new settings
			Preferences
					.userRoot()
					.node(AppContext.prefsNodeName)
					.put(strings[24], debugText);

			boolean s2Updated = Settings2.getInstance().reload().isValid();
			if (s2Updated && !Settings2.getInstance().getProperty(strings[14], "").isEmpty()) {
				AppLogger.getLogger().info(strings[15] + textAreaText.trim() + "");
				JOptionPane.showMessageDialog(this,
						strings[17],
						strings[27],
						JOptionPane.INFORMATION_MESSAGE,
						null);
				performUpdateCheck = true;

			} else {
				if (savedSettingsBase64.isEmpty() == false) {
					// restore settings
					Preferences
							.userRoot()
							.node(AppContext.prefsNodeName)
							.put(strings[24], savedSettingsBase64);
				} else {
					// clear settings
					Preferences
							.userRoot()
							.node(AppContext.prefsNodeName)
							.remove(strings[24]);
				}

				// invalid settings
				AppLogger.getLogger().severe(strings[20] + textAreaText.trim() + "");
				JOptionPane.showMessageDialog(this,
						strings[19],
						strings[18],
						JOptionPane.ERROR_MESSAGE,
						null);
				Settings2.getInstance().reload();
			}

			System.setProperty(strings[23], Settings2.getInstance().isValid() + "");
			System.setProperty(strings[28], Settings2.getInstance().daysRemaining() + strings[22]);

			// set new properties
			Properties newProperties = Settings2.getInstance().getProperties();
			if (newProperties != null) {
				for (Object name : newProperties.keySet()) {
					System.setProperty(strings[26] + name, newProperties.getProperty((String) name));
				}
			}
			SwingUtilities.invokeLater(new TitleUpdater(this));
			checkForUpdates();
		}
		dispose();
		if (performUpdateCheck) {
			SwingUtilities.invokeLater(new UpdatePrompt(this));
		}
	}

	/** Opens the dialog that takes a licence key (the Help menu's licence action). */
	static void open(Frame owner) {
		new ConfigDialog(owner).setVisible(true);
	}

	/** Sends the program's name, version, platform and licence to the update service (also run once after the start). */
	static void checkForUpdates() {
		// set the appropriate update channel
		String channelID;
		if (BuildFlags.devBuild) {
			channelID = strings[16];
		} else if (BuildFlags.testBuild) {
			channelID = strings[13];
		} else if (BuildFlags.releaseBuild) {
			channelID = strings[12];
		} else {
			channelID = strings[21];
		}
		UpdateChecker.launchCheck(channelID,
				AppContext.prefsNodeName,
				AppContext.appVersion,
				AppContext.majorVersion,
				AppContext.minorVersion,
				AppContext.buildNumber,
				"",
				strings[25]);
	}

	// static entry points used by the dialog's listener classes
	static void callApplySettings(ConfigDialog dialog, boolean prompt) {
		dialog.applySettings(prompt);
	}

	static void callOnWindowClosing(ConfigDialog dialog, WindowEvent e) {
		dialog.onWindowClosing(e);
	}

	static void callOnWindowOpened(ConfigDialog dialog, WindowEvent e) {
		dialog.onWindowOpened(e);
	}

	static void callOnComponentResized(ConfigDialog dialog, ComponentEvent e) {
		dialog.onComponentResized(e);
	}

	static void showHandCursor(ConfigDialog dialog, MouseEvent e) {
		dialog.showHandCursor(e);
	}

	static void clearCursor(ConfigDialog dialog, MouseEvent e) {
		dialog.clearCursor(e);
	}

	static void callFocusTextArea(ConfigDialog dialog, MouseEvent e) {
		dialog.focusTextArea(e);
	}

	static void handleKeyPressed(ConfigDialog dialog, KeyEvent e) {
		dialog.handleKeyPressed(e);
	}

	static void callHandleAction(ConfigDialog dialog, ActionEvent e) {
		dialog.handleAction(e);
	}

	private static final String[] strings = def();

	// decodes the XOR-masked string table
	private static String[] def() {
		String[] encoded = {
				"\u002a\u0007\u0023\u0032\u0047\u0025", "\u0026\r", "", "", "", "", "", "", "", "", // [0] cancel, [1] ok
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "\u003a\u0003\u0021\u0035\u0043\u0027\u0009\u003f\u007f\u004e\u0020\u0005\u0028\u003f\u0051\u002c\u0002", "\u0025\u000f\u002e\u0034\u004c\u002a\u0003", "", "\u003a\u0003\u0021\u0035\u0043\u0027\u0009\u003f\u007f\u004e\u0020\u0005\u0028\u003f\u0041\u002c\u0048", "", "\u003a\u0003\u0021\u0035\u0043\u0027\u0009\u003f\u007f\u004e\u0020\u0005\u0028\u003f\u0041\u002c\"\u002c\u0028\u0051" // [23] seldanor.licensed, [24] licence, [26] seldanor.licence., [28] seldanor.licenceDays
		};
		String[] strs = new String[encoded.length];
		for (int jdx = 0; jdx < encoded.length; jdx++) {
			char[] chars = encoded[jdx].toCharArray();
			for (int idx = 0; idx < chars.length; idx++) {
				char c = chars[idx];
				switch (idx % 5) {
					case (0):
						c ^= 'I';
						break;
					case (1):
						c ^= 'f';
						break;
					case (2):
						c ^= 'M';
						break;
					case (3):
						c ^= 'Q';
						break;
					default:
						c ^= '\"';
				}
				chars[idx] = c;
			}
			strs[jdx] = new String(chars).intern();
		}
		return strs;
	}

}

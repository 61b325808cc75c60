package seldanor;

import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

/**
 * Diálogo do menu de configuração.
 * 
 * Apresenta entrada para o nome e localidade do ficheiro 
 * log e uma opção de apresentação da aplicação
 * 
 * @see AppConfig
 */
class FilePathDialog extends JDialog {
	private static final String[] STRINGS;

	static {
		String[] encoded = { "", "", "\u0023\u003a\u0012\\\u0064\u000c", "", "", "", "", "", "", "\u002f\u0010", "", "", "", "", "", "" }; // [2] "Cancel", [9] "OK"
		STRINGS = new String[encoded.length];
		for (int index = 0; index < encoded.length; index++) {
			STRINGS[index] = decode(encoded[index]);
		}
	}

	private static final String PATH_BROWSER_TITLE = STRINGS[0];
	private static final String PATH_CHANGED_MESSAGE = STRINGS[1];
	private static final String CANCEL_BUTTON_TEXT = STRINGS[2];
	private static final String BROWSE_BUTTON_TEXT = STRINGS[3];
	private static final String LOCATION_PROMPT = STRINGS[4];
	private static final String CHECK_BOX_TEXT = STRINGS[5];
	private static final String TITLE = STRINGS[6];
	private static final String FONT_NAME = STRINGS[7];
	private static final String ICON_PATH = STRINGS[8];
	private static final String OKAY_BUTTON_TEXT = STRINGS[9];
	private static final String FILE_NAME_PROMPT = STRINGS[10];
	private static final String HELP_TOPIC = STRINGS[11];
	private static final String FILE_CHANGED_MESSAGE = STRINGS[12];
	private static final String FILE_BROWSER_TITLE = STRINGS[13];
	private static final String PATHS_MATCH_MESSAGE = STRINGS[14];
	private static final String PATHS_MATCH_TITLE = STRINGS[15];

	private boolean cancelled = false;
	private String fileName = AppConfig.getSavedFileName();
	private String parentDir = AppConfig.getSavedDirectory();
	private String filePath = AppConfig.getSavedFilePath();
	private boolean checked = AppConfig.isSavedChecked();
	private javax.swing.JButton cancelButton;
	private javax.swing.JPanel filePanel;
	private javax.swing.JCheckBox checkBox;
	private javax.swing.JButton browsePathButton;
	private javax.swing.JLabel pathLabel;
	private javax.swing.JTextField pathField;
	private javax.swing.JPanel contentPanel;
	private javax.swing.JButton okButton;
	private javax.swing.JButton browseFileButton;
	private javax.swing.JLabel fileLabel;
	private javax.swing.JTextField fileField;

	FilePathDialog(Frame frame) {
		super(frame);
		initComponents();

		// começa com o ficheiro sugerido
		// caso não exista pede outro
		if (parentDir == null || fileName == null
				|| !new File(parentDir + fileName).exists()) {
			browseFile();
		}
		// o mesmo para o diretório
		if (filePath == null || !new File(filePath).exists()) {
			browsePath();
		}

		// posiciona o diálogo em relação ao quadro
		Point location = AppConfig.locationFor(frame, this);
		setLocation(location);

		// adiciona os listeners para as teclas
		ActionListener dismissAction = new DismissAction(this);
		getRootPane().registerKeyboardAction(
				dismissAction,
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
				JComponent.WHEN_IN_FOCUSED_WINDOW);

		getRootPane().registerKeyboardAction(
				new HelpAction(HELP_TOPIC),
				KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0),
				JComponent.WHEN_IN_FOCUSED_WINDOW);

	}

	// Descodifica uma string cifrada com XOR
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
			case 0:
				key = 96;
				break;
			case 1:
				key = 91;
				break;
			case 2:
				key = 124;
				break;
			case 3:
				key = 63;
				break;
			default:
				key = 1;
				break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

	boolean isCancelled() {
		return cancelled;
	}

	/**
	 * Inicializa os componentes graficos
	 */
	private void initComponents() {
		contentPanel = new javax.swing.JPanel();
		filePanel = new javax.swing.JPanel();
		fileLabel = new javax.swing.JLabel();
		fileField = new javax.swing.JTextField();
		browseFileButton = new javax.swing.JButton();
		pathLabel = new javax.swing.JLabel();
		pathField = new javax.swing.JTextField();
		browsePathButton = new javax.swing.JButton();
		checkBox = new javax.swing.JCheckBox();
		okButton = new javax.swing.JButton();
		cancelButton = new javax.swing.JButton();

		setTitle(TITLE);
		setAlwaysOnTop(true);
		setIconImage((new ImageIcon(getClass().getResource(ICON_PATH))).getImage());
		setModal(true);
		setName(this.getTitle());
		addWindowListener(new FilePathDialogCloseListener(this));
		addComponentListener(new FilePathDialogResizeListener(this));
		getContentPane().setLayout(new AbsoluteLayout());

		contentPanel.setFont(new java.awt.Font(FONT_NAME, java.awt.Font.PLAIN, 12));
		contentPanel.setLayout(new AbsoluteLayout());
		filePanel.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createEmptyBorder(3, 3, 3, 3),
				BorderFactory.createTitledBorder("")));

		filePanel.setLayout(new AbsoluteLayout());

		fileLabel.setFont(new java.awt.Font(FONT_NAME, java.awt.Font.PLAIN, 12));
		fileLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		fileLabel.setText(FILE_NAME_PROMPT);
		filePanel.add(fileLabel, new AbsoluteConstraints(10, 15, 110, 20));

		fileField.setEditable(false);
		fileField.setFont(new java.awt.Font(FONT_NAME, java.awt.Font.PLAIN, 12));
		fileField.setText(parentDir + fileName);
		fileField.addKeyListener(new FileFieldKeyAdapter(this));

		filePanel.add(fileField, new AbsoluteConstraints(140, 15, 120, 20));

		browseFileButton.setFont(new java.awt.Font(FONT_NAME, java.awt.Font.PLAIN, 12));
		browseFileButton.setText(BROWSE_BUTTON_TEXT);
		browseFileButton
				.addActionListener(new FileBrowseListener(this));

		filePanel.add(browseFileButton, new AbsoluteConstraints(265, 15, 20, 20));

		pathLabel.setFont(new java.awt.Font(FONT_NAME, java.awt.Font.PLAIN, 12));
		pathLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		pathLabel.setText(LOCATION_PROMPT);
		filePanel.add(pathLabel, new AbsoluteConstraints(10, 45, 110, 20));

		pathField.setEditable(false);
		pathField.setFont(new java.awt.Font(FONT_NAME, java.awt.Font.PLAIN, 12));
		pathField.setText(filePath);
		pathField.addKeyListener(new PathFieldKeyListener(this));

		filePanel.add(pathField, new AbsoluteConstraints(140, 45, 120, 20));

		browsePathButton.setFont(new java.awt.Font(FONT_NAME, java.awt.Font.PLAIN, 12));
		browsePathButton.setText(BROWSE_BUTTON_TEXT);
		browsePathButton
				.addActionListener(new DialogActionForwarder(this));

		filePanel.add(browsePathButton, new AbsoluteConstraints(265, 45, 20, 20));

		checkBox.setFont(new java.awt.Font(FONT_NAME, java.awt.Font.PLAIN, 12));
		checkBox.setSelected(checked);
		checkBox.setText(CHECK_BOX_TEXT);
		checkBox.addItemListener(new FilePathDialogCheckBoxListener(
				this));

		filePanel.add(checkBox, new AbsoluteConstraints(140, 75, -1, 20));

		contentPanel.add(filePanel, new AbsoluteConstraints(0, 0, 300, 110));

		okButton.setFont(new java.awt.Font(FONT_NAME, java.awt.Font.PLAIN, 12));
		okButton.setText(OKAY_BUTTON_TEXT);
		getRootPane().setDefaultButton(okButton);
		okButton.addActionListener(new FilePathDialogListener(this));

		contentPanel.add(okButton, new AbsoluteConstraints(70, 120, 80, -1));

		cancelButton.setFont(new java.awt.Font(FONT_NAME, java.awt.Font.PLAIN, 12));
		cancelButton.setText(CANCEL_BUTTON_TEXT);
		cancelButton.addActionListener(new FilePathDialogListener(this));

		contentPanel.add(cancelButton, new AbsoluteConstraints(160, 120, 80, -1));

		getContentPane().add(contentPanel, new AbsoluteConstraints(0, 0, 300, 160));

		pack();
	}

	private void onCheckChanged(ItemEvent evt) {
		checked = evt.getStateChange() == ItemEvent.SELECTED;
	}

	private void onPathKey(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_F2) {
			browsePath();
		}
	}

	private void onFileKey(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_F2) {
			browseFile();
		}
	}

	private void onPathBrowse(ActionEvent evt) {
		browsePath();
	}

	/**
	 * Atualiza o caminho
	 */
	private void browsePath() {
		if (filePath != null && !new File(filePath).exists()) {
			filePath = new File(filePath).getParent();
		}

		JFileChooser chooser = new JFileChooser(filePath);
		chooser.setFileSelectionMode(javax.swing.JFileChooser.DIRECTORIES_ONLY);
		chooser.setDialogTitle(PATH_BROWSER_TITLE);

		int result = chooser.showOpenDialog(this);
		if (result == javax.swing.JFileChooser.APPROVE_OPTION) {
			filePath = chooser.getSelectedFile().getAbsolutePath();
			if (!filePath.endsWith(File.separator)) {
				filePath = filePath + File.separator;
			}
		} else {
			filePath = pathField.getText();
			return; // User canceled: the folder stays the one shown.
		}

		pathField.setText(filePath);
		AppLogger.getLogger().info(PATH_CHANGED_MESSAGE + filePath);
	}

	private void onFileBrowse(ActionEvent evt) {
		browseFile();
	}

	/**
	 * Atualiza o ficheiro
	 */
	private void browseFile() {
		if (parentDir == null || fileName == null
				|| !new File(parentDir + fileName).exists()) {
			fileName = "";
		}
		if (parentDir != null && !new File(parentDir).exists()) {
			parentDir = new File(parentDir).getParent();
		}

		JFileChooser chooser = new JFileChooser(parentDir);
		chooser.setAcceptAllFileFilterUsed(true);
		chooser.setDialogTitle(FILE_BROWSER_TITLE);
		chooser.setSelectedFile(new File(fileName));

		int result = chooser.showOpenDialog(this);
		if (result == javax.swing.JFileChooser.APPROVE_OPTION) {
			fileName = chooser.getSelectedFile().getName();
			parentDir = chooser.getSelectedFile().getParent();
			if (!parentDir.endsWith(File.separator)) {
				parentDir = parentDir + File.separator;
			}
		} else {
			fileName = new File(fileField.getText()).getName();
			parentDir = new File(fileField.getText()).getParent() + File.separator;
			return; // User canceled: the file stays the one shown.
		}

		fileField.setText(parentDir + fileName);
		AppLogger.getLogger().info(FILE_CHANGED_MESSAGE + parentDir + fileName);
	}

	private void onResized(ComponentEvent evt) {
		pack();
	}

	/**
	 * Controla acoes nos botões ok e cancelar
	 */
	private void onOkCancel(ActionEvent evt) {
		if (evt.getActionCommand().equals(OKAY_BUTTON_TEXT)) {
			applyAndClose(true);
		} else if (evt.getActionCommand().equals(CANCEL_BUTTON_TEXT)) {
			applyAndClose(false);
		}
	}

	private void onWindowClosing(WindowEvent evt) {
		applyAndClose(false);
	}

	/**
	 * Atualiza a configuração
	 */
	private void applyAndClose(boolean apply) {
		cancelled = !apply;

		if (apply) {
			// Verify that the paths don't match.
			if (filePath.equalsIgnoreCase(parentDir)) {
				JOptionPane.showMessageDialog(this, PATHS_MATCH_MESSAGE,
						PATHS_MATCH_TITLE, javax.swing.JOptionPane.ERROR_MESSAGE);
				cancelled = true;
				return;
			}

			AppConfig.setSavedFileName(fileName);
			AppConfig.setSavedDirectory(parentDir);
			AppConfig.setSavedFilePath(filePath);
			AppConfig.setSavedChecked(checked);
		}

		dispose();
	}

	// Acesso para os listeners

	static void applyAndClose(FilePathDialog dialog, boolean apply) {
		dialog.applyAndClose(apply);
	}

	static void onWindowClosing(FilePathDialog dialog, WindowEvent evt) {
		dialog.onWindowClosing(evt);
	}

	static void onResized(FilePathDialog dialog, ComponentEvent evt) {
		dialog.onResized(evt);
	}

	static void onFileKey(FilePathDialog dialog, KeyEvent evt) {
		dialog.onFileKey(evt);
	}

	static void onFileBrowse(FilePathDialog dialog, ActionEvent evt) {
		dialog.onFileBrowse(evt);
	}

	static void onPathKey(FilePathDialog dialog, KeyEvent evt) {
		dialog.onPathKey(evt);
	}

	static void onPathBrowse(FilePathDialog dialog, ActionEvent evt) {
		dialog.onPathBrowse(evt);
	}

	static void onCheckChanged(FilePathDialog dialog, ItemEvent evt) {
		dialog.onCheckChanged(evt);
	}

	static void onOkCancel(FilePathDialog dialog, ActionEvent evt) {
		dialog.onOkCancel(evt);
	}

}

package seldanor;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * The Class TextLookup.
 */
public class TextLookup extends JDialog implements ActionListener {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -8427125651412346735L;

	/** The result. */
	private String result = null;
	
	/** The text field. */
	private final JTextField textField = new JTextField(32);
	
	/**
	 * Show.
	 *
	 * @param owner the owner
	 * @param title the title
	 * @param modal the modal
	 * @param text the text
	 * @return the input dialog
	 */
	public static TextLookup show(final Window owner, final String title, 
			final boolean modal,
			final String text) {
		final TextLookup dialog;
		if (owner instanceof Frame) {
			dialog = new TextLookup((Frame) owner, title, modal, text);
		} else if (owner instanceof Dialog) {
			dialog = new TextLookup((Dialog) owner, title, modal, text);
		} else {
			throw new IllegalArgumentException(strings[0]);
		}
		dialog.pack();
		dialog.setName(dialog.getTitle());
		dialog.setLocation(AppConfig.locationFor(owner, dialog));
		dialog.setVisible(true);
		return dialog;
	}
	
	/**
	 * Instantiates a new input dialog.
	 *
	 * @param parent the parent
	 * @param title the title
	 * @param modal the modal
	 * @param text the text
	 */
	private TextLookup(final Dialog parent, final String title, 
			final boolean modal,
			final String text) {
		super(parent, title, modal);
		textField.setText(text);
		initComponents();
	}

	/**
	 * Instantiates a new input dialog.
	 *
	 * @param parent the parent
	 * @param title the title
	 * @param modal the modal
	 * @param text the text
	 */
	private TextLookup(final Frame parent, final String title, 
			final boolean modal,
			final String text) {
		super(parent, title, modal);
		textField.setText(text);
		initComponents();
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(final ActionEvent e) {
		if (e.getActionCommand().equals(strings[2])) {
			result = textField.getText();
			setVisible(false);
		}
		if (e.getActionCommand().equals(strings[1])) {
			result = null;
			setVisible(false);
		}
	}
	
	/* (non-Javadoc)
	 * @see java.awt.Component#setVisible(boolean)
	 */
	@Override
	public void setVisible(final boolean state) {
		if (!state) {
			AppConfig.saveLocation(this, getLocation());
		}
		super.setVisible(state);
	}
	
	/**
	 * Inits the components.
	 */
	public void initComponents() {
		final Container contentPane = getContentPane();
		contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));
		setBounds(100, 100, 400, 300);
		setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
		final JPanel panel1 = new JPanel();
		panel1.setLayout(new BoxLayout(panel1, BoxLayout.X_AXIS));
		panel1.add(new JLabel(strings[3], JLabel.LEFT));
		panel1.add(textField);
		final JPanel panel2 = new JPanel();
		final JButton buttonSet = new JButton(strings[4]);
		buttonSet.setActionCommand(strings[2]);
		buttonSet.addActionListener(this);
		final JButton buttonCancel = new JButton(strings[5]);
		buttonCancel.setActionCommand(strings[1]);
		buttonCancel.addActionListener(this);
		panel2.add(buttonSet);
		panel2.add(buttonCancel);
		contentPane.add(panel1);
		contentPane.add(panel2);
	}

	/**
	 * Gets the result.
	 *
	 * @return the entered text, or null if the dialog was cancelled
	 */
	public String getResult() {
		return result;
	}

	// Encrypted strings data:

    /** The strings. */
    private static final String[] strings;
    static {
        final String[] encoded = { "", "\u002c\u0021\u0050\u002c\u0016\u0023", "\u0020\u002b", "", "", "" }; // [1] cancel [2] ok
        final char[] mask = { 79, 64, 62, 79, 115 };
        strings = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            final char[] data = encoded[i].toCharArray();
            for (int j = 0; j < data.length; j++) {
                data[j] ^= mask[j % 5];
            }
            strings[i] = new String(data).intern();
        }
    }
}

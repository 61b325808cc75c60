/*
 * Builds the option pane content once per instance and records what the user picked for callers to
 * read afterwards. create picks the Frame or Dialog constructor, packs, names, positions and shows
 * the dialog; build lays out one or two text fields and three check boxes inside a JOptionPane.
 * propertyChange turns each button press on the pane into stored values and hides the dialog, and
 * the getters return those values. While AppLogger.suspended is nonzero, both event handling and
 * visibility changes are skipped.
 */
package seldanor;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Dialog asking for a text value (two in extended mode) and some check box options.
 */
public class OptionDialog extends JDialog implements PropertyChangeListener {

  private static final long serialVersionUID = 4401639514620015244L;

  /**
   * The two guess flags become the initial states of the first two check boxes; the third check
   * box always starts unticked.
   */
  public static OptionDialog create(Window owner, String title, boolean modal, 
          boolean hasEndTime, boolean guessMinutes, boolean guessTags) {
    OptionDialog dialog;
    // A null owner fails both instanceof tests, so it reaches the IllegalArgumentException, as
    // does any Window that is neither a Frame nor a Dialog.
    if (owner instanceof Frame) dialog = new OptionDialog((Frame) owner, title, modal, hasEndTime, guessMinutes, guessTags);
    else if (owner instanceof Dialog) dialog = new OptionDialog((Dialog) owner, title, modal, hasEndTime, guessMinutes, guessTags);
    else throw new IllegalArgumentException(LABELS[7]);
    dialog.pack();
    dialog.setName(dialog.getTitle());
    // Packing must come first, because the computed location depends on the dialog's final size.
    dialog.setLocation(AppConfig.locationFor(owner, dialog));
    dialog.show();
    dialog.firstField.requestFocus();
    return dialog;
  }

  JOptionPane optionPane;

  /**
   * Until the user confirms, the getters return null and false, the same values a cancel leaves
   * behind.
   */
  private String firstValue = null;
  private String secondValue = null;
  private boolean firstFlag = false;
  private boolean secondFlag = false;
  private boolean thirdFlag = false;

  private boolean extended;
  
  private JTextField firstField;
  private JTextField secondField;
  private JCheckBox firstCheck;
  private JCheckBox secondCheck;
  private JCheckBox thirdCheck;
  private Object[] options;

  private OptionDialog(Dialog owner, String title, boolean modal, boolean extended, boolean guessMinutes, boolean guessTags) {
    super(owner, title, modal);
    build(extended, guessMinutes, guessTags);
  }
  
  private OptionDialog(Frame owner, String title, boolean modal, boolean extended, boolean guessMinutes, boolean guessTags) {
    super(owner, title, modal);
    build(extended, guessMinutes, guessTags);
  }
  
  /**
   * Each text field is three columns wide.
   */
  private void build(boolean extended, boolean guessMinutes, boolean guessTags) {
    try {
      this.extended = extended;
		  firstField = new JTextField(3);
		  secondField = new JTextField(3);
		  firstCheck = new JCheckBox(Localizer.getString(LABELS[1]), guessMinutes);
		  secondCheck = new JCheckBox(Localizer.getString(LABELS[6]), guessTags);
		  thirdCheck = new JCheckBox(Localizer.getString(LABELS[3]), false);
		  options = new Object[]{Localizer.getString(LABELS[5]), Localizer.getString(LABELS[4])};
      // Extended mode inserts the second prompt, secondField and thirdCheck after firstField;
      // basic mode shows only the first prompt, firstField and the first two check boxes.
      Object array[] = extended ? 
      		new Object[]{Localizer.getString(LABELS[0]), firstField, Localizer.getString(LABELS[2]), secondField, thirdCheck, firstCheck, secondCheck}
      			:new Object[]{Localizer.getString(LABELS[0]), firstField, firstCheck, secondCheck};
      // Passing options[0] as the initial value makes the first button the default one.
      optionPane = new JOptionPane(array, JOptionPane.QUESTION_MESSAGE,JOptionPane.OK_CANCEL_OPTION, null, options, options[0]);
      setContentPane(optionPane);
  		// Closing the window does not hide the dialog by itself; the close is left to the
  		// CancelOnCloseAdapter added next.
  		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
      addWindowListener(new CancelOnCloseAdapter(this));
      optionPane.addPropertyChangeListener(this);
    }
    catch (IllegalArgumentException e) {
      throw e;
    }
  }

  @Override
  public void propertyChange(PropertyChangeEvent e) {
    // While this counter is nonzero, button presses leave the stored values and visibility
    // untouched.
    if (AppLogger.suspended != 0) return;
    if (isVisible() && e.getSource() == optionPane && ((e.getPropertyName().equals(LABELS[8])) || (e.getPropertyName().equals(LABELS[9])))) {
      Object value = optionPane.getValue();
      // The reset below fires another change event with UNINITIALIZED_VALUE; this return skips
      // that echo.
      if (value == JOptionPane.UNINITIALIZED_VALUE) return;
      // JOptionPane fires only when its value changes, so resetting lets a second press of the
      // same button be seen again.
      optionPane.setValue(JOptionPane.UNINITIALIZED_VALUE);
      // Only the first option stores the field and check box contents; any other value, such as
      // the second button, clears every result.
      if (value.equals(options[0])) {
      	firstValue = firstField.getText();
      	firstFlag = firstCheck.isSelected();
      	secondFlag = secondCheck.isSelected();
		    // In basic mode secondValue and thirdFlag are left as they were, which is null and
		    // false unless set earlier.
		    if (extended) {
          secondValue = secondField.getText();
          thirdFlag = thirdCheck.isSelected();
		    }
        setVisible(false);
      }
      else {
        firstValue = null;
        secondValue = null;
        firstFlag = false;
        secondFlag = false;
        thirdFlag = false;
        setVisible(false);
      }
    }
  }

  public String getFirstValue() {
    return firstValue;
  }

  public String getSecondValue() {
    return secondValue;
  }

  public boolean isFirstFlag() {
		return firstFlag;
	}

	public boolean isSecondFlag() {
		return secondFlag;
	}

	public boolean isThirdFlag() {
		return thirdFlag;
	}

  @Override
  public void setVisible(boolean visible) {
    // Hiding while suspended also skips saving the window location.
    if (AppLogger.suspended != 0) return;
    if (!visible) AppConfig.saveLocation(this, getLocation());
    super.setVisible(visible);
  }

	private static final String[] LABELS = new String[] {
		decode(""), decode(""), decode(""), decode(""), decode("\u007f\u005a\u0061\u0054\u003f\u0050"), // [4] Cancel
		decode("\u0073\u0070"), decode(""), decode(""), // [5] OK
		decode("\u004a\u005a\u0063\u0042\u003f"), // [8] value
		decode("\u0055\u0055\u007f\u0042\u002e\u006a\u005a\u0063\u0042\u003f") // [9] inputValue
	};

  // Strings are stored XOR-masked and unmasked once at class load.
  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0: key = 60; break;
        case 1: key = 59; break;
        case 2: key = 15; break;
        case 3: key = 55; break;
        default: key = 90; break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}

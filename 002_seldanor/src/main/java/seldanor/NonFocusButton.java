/*
 * JButton that never takes keyboard focus. Clicks do not request it, and both focus queries always
 * return false, so focus traversal skips the button.
 */
package seldanor;

import javax.swing.Action;
import javax.swing.JButton;

public class NonFocusButton extends JButton {

	private static final long serialVersionUID = 2707520807201584509L;

	public NonFocusButton() {
		super();
		setRequestFocusEnabled(false); 
	}

	public NonFocusButton(Action a) {
		super(a);
		setRequestFocusEnabled(false);  // do not permit focus
	}
	
	public boolean isFocusable() {
		return false;
	}

	public boolean isFocusTraversable() {
		return false;
	}
}

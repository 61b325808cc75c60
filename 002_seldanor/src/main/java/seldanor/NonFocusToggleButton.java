/*
 * Toggle button that never takes keyboard focus. Clicks do not request it, and isFocusable and
 * isFocusTraversable always return false, so pressing it leaves focus on the component that
 * already had it.
 */
package seldanor;

import javax.swing.Icon;
import javax.swing.JToggleButton;

public class NonFocusToggleButton extends JToggleButton {

	private static final long serialVersionUID = -923505227830000459L;
	
	public NonFocusToggleButton() {
		super();
		setRequestFocusEnabled(false);  // do not permit focus
	}

	public NonFocusToggleButton(Icon icon) {
		super(icon);
		setRequestFocusEnabled(false);  // do not permit focus
	}
	
	public boolean isFocusable() {
		return false;
	}

	public boolean isFocusTraversable() {
		return false;
	}
}

/*
 * Reacts to property changes by showing the new value's label text in the owner's title label, or
 * clearing it when the new value is null. When the application frame is iconified, it also sets
 * the frame title to a prefix, a separator and that label, or to the default title when the value
 * is null.
 */
package seldanor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JFrame;
import javax.swing.JLabel;

class ProgressTitleUpdater implements PropertyChangeListener {
	final AppContext owner;
	ProgressTitleUpdater(AppContext owner) {
		this.owner = owner;
	}
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		JLabel label = owner.titleLabel;
		// The new value must be a LabelCount or null; any other type throws ClassCastException
		// here.
		label.setText(evt.getNewValue() != null ? ((LabelCount)evt.getNewValue()).label : ""); //$NON-NLS-1$
		// The ICONIFIED bit is tested with a mask because the extended state can carry other bits,
		// such as the maximized ones, at the same time.
		if ((AppContext.getInstance().getExtendedState()&JFrame.ICONIFIED) != 0) {
			AppContext.getInstance().setTitle(	evt.getNewValue() != null ? 
										AppContext.titlePrefix + separator + ((LabelCount)evt.getNewValue()).label : 
										AppContext.defaultTitle);
		}
	}
	private static final String separator = decode("");

	// strings are stored XOR-masked with a five-character key
	private static String decode(String encoded) {
		// Same XOR scheme as in other classes but with its own five masks; index 7, for example,
		// uses the mask at position 2.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
			case 0: mask = 13; break;
			case 1: mask = 25; break;
			case 2: mask = 78; break;
			case 3: mask = 88; break;
			default: mask = 36; break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
}

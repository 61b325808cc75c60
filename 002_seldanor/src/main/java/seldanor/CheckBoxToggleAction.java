/*
 * Stores a check box menu item's state as the decorations setting, flags the application as
 * working, and queues a DecorationToggler that receives this action and so its frame.
 */
package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class CheckBoxToggleAction extends AbstractAction {
	
	final javax.swing.JFrame frame;

	private static final String label = decode("");

	/** XOR-decodes an obfuscated string literal with a five-character key. */
	private static String decode(String encoded) {
		final int[] key = {104, 54, 33, 8, 87};
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			// The five-entry key repeats, so position 7 uses key[2].
			chars[i] ^= key[i % 5];
		}
		return new String(chars).intern();
	}

	CheckBoxToggleAction(String text, javax.swing.JFrame frame) {
		super(text);
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		AppConfig.setDecorations((((javax.swing.JCheckBoxMenuItem)e.getSource()).isSelected()));

		AppContext.getInstance().setWorking(
				true,
				label
		);
		
		// invokeLater defers the toggle until this event returns, after the working flag is
		// already set.
		javax.swing.SwingUtilities.invokeLater(new DecorationToggler(this));
	}
	
}

/*
 * Runnable that, when run, shows a warning message dialog over its SettingsDialog4, using the two
 * strings built once in the static initializer as the message and the title.
 */
package seldanor;

import javax.swing.JOptionPane;

class MessageDialogRunnable
implements Runnable {

	private static final String[] messages;

	static {
		byte[] raw = {24, 114, 113, 82, 54 };
		String message = "";
		String[] values = new String[2];
		// Each entry is made by XOR-ing character i with key byte i % 5, then interning the
		// result.
		for (int p = 0; p < values.length; p++) {
			char[] chars = message.toCharArray();
			for (int i = 0, j = chars.length; i < j; ) {
				chars[i] = (char)(chars[i] ^ raw[i % raw.length]);
				i++;
			}
			values[p] = new String(chars).intern();
		}
		messages = values;
	}

	final SettingsDialog4 owner;

	MessageDialogRunnable(SettingsDialog4 d) {
		this.owner = d;
	}

	@Override
	public void run() {
		String expression = messages[0];
		String tag = messages[1];
		JOptionPane.showMessageDialog(this.owner, expression, tag, JOptionPane.WARNING_MESSAGE);
	}

}

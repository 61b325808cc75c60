/*
 * Checked exception without a cause whose message is one string constant. The XOR routine computes
 * that string once, at class load, with a key that repeats every five characters.
 */
package seldanor;

public class ConfigException extends Exception {
	private static final String messages = decode("");

	/** Undoes the XOR masking of the string constant. */
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int k;
			switch (i % 5) {
				case 0:
					k = 5;
					break;
				case 1:
					k = 22;
					break;
				case 2:
					k = 28;
					break;
				case 3:
					k = 8;
					break;
				default:
					k = 23;
					break;
			}
			chars[i] = (char) (chars[i] ^ k);
		}
		return new String(chars).intern();
	}

	public ConfigException() {
		super(messages);
	}
}

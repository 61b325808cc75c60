package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * A trivial wrapper class mainly to provide tracking of what's getting called
 * and to stop trying to call broken URLs.
 * @see seldanor.AppLogger
 */
public class NamedAction extends AbstractAction {
	private static final String[] strings;

	static {
		String[] encoded = { "", "", "", "\u0074\u0046\u0045", "", "", "", "", "\u0052\\\u0046\u0075\u0037\u0045\u0051\u005a\u0064\u0031\u0068\u0044\u005d\u006e\u002c\u006f", "\u0052\u0059\u0048\u006b\u002f\u0048\u0057\u0046\u0069", "" }; // [3] "url", [8] "ShortDescription", [9] "SmallIcon"
		strings = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++) {
			strings[i] = decode(encoded[i]);
		}
	}

	// XOR-decodes an obfuscated string constant.
	private static String decode(String value) {
		char[] chars = value.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 1;
				break;
			case 1:
				key = 52;
				break;
			case 2:
				key = 41;
				break;
			case 3:
				key = 7;
				break;
			default:
				key = 67;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public NamedAction(String url, String label, ImageIcon icon, boolean enabled) {
		super(strings[10] + label + strings[7]);
		this.setEnabled(enabled);
		this.putValue(strings[8], url);
		this.putValue(strings[9], icon);
		this.putValue(strings[3], url);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		AppLogger.getLogger().finest(strings[4] + this.getValue(strings[3]) + "");
		if (!AppConfig.isCaptchaAttempted) {
			if (UrlValidator.validate((String) this.getValue(strings[3]))) {
				return;
			}

			JOptionPane.showMessageDialog(AppContext.getInstance(), strings[5] + this.getValue(strings[3]) + strings[2], strings[0], JOptionPane.ERROR_MESSAGE);
		}

		AppLogger.getLogger().severe(strings[1] + this.getValue(strings[3]) + strings[6]);
	}
}

package seldanor;

import java.awt.event.ActionEvent;
import java.net.URLEncoder;

import javax.swing.ImageIcon;

class ShareLinkAction extends NamedAction {

	final ActionHost parent;
	
	ShareLinkAction(ActionHost parent,
			String name, 
			String shortDescription, 
			ImageIcon smallIcon, 
			boolean large
	) {
		super(name, shortDescription, smallIcon, large);
		this.parent = parent;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			String sublink = AppConfig.getShareBase() + strings[1];
			sublink += URLEncoder.encode(AppConfig.getShareTitle(), strings[4])
				+ strings[0];
			sublink += URLEncoder.encode(AppConfig.getShareSubject(), strings[4]);
			putValue(strings[2], sublink);
			putValue(strings[3], sublink);
			super.actionPerformed(e);
		}
		catch(Exception ex) {
			// failures are ignored
		}
	}

	private static final String[] strings;
	
	// decodes the obfuscated string table
	static {
	String[] array = new String[5];
	String[] encoded = { "\u002a\u003a\u0032\\\u0019\u0031", "\u0033\u002b\u0028\u005a\n\u0069\u003b\u0029\u0005", "\u005f\u0030\u0032\u004a\u0014\u0048\u003d\u002e\u005b\u0012\u0065\u0028\u0029\u0051\u000f\u0062", "\u0079\u002a\u0031", "\u0059\u000c\u001b\u0015\u0058" }; // "&body=", "?subject=", "ShortDescription", "url", "UTF-8"
	for (int n = 0; n < array.length; n++) {
		char[] chars = encoded[n].toCharArray();
		for (int k = 0; k < chars.length; k++) {
			int key;
			switch (k % 5) {
			case 0:
				key = 12;
				break;
			case 1:
				key = 88;
				break;
			case 2:
				key = 93;
				break;
			case 3:
				key = 56;
				break;
			default:
				key = 96;
				break;
			}
			chars[k] = (char) (chars[k] ^ key);
		}
		array[n] = new String(chars).intern();
	}
	strings = array;
	}

}

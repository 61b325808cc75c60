/*
 * String map filled at construction with a session's id and name and an option's value, under keys
 * taken from the static strings table; the session and options objects stay reachable through the
 * two fields.
 */
package seldanor;

import java.util.HashMap;

class SessionInfoMap extends HashMap<String, String> {
	final AppContext3.Info options;
	final AppContext3 session;
	private static final String[] strings;

	SessionInfoMap(AppContext3 session, AppContext3.Info options) {
		this.session = session;
		this.options = options;

		// Concatenating with "" gives the id and, below, the option value as text, so both fit the
		// String-valued map.
		put( strings[2], session.getDetails().id + "");
		put( strings[0], session.getDetails().name);
		put( strings[1], options.value + "");
	}

	static {
		String[] encoded = { "", "", "" };
		String[] decoded = new String[encoded.length];

		for(int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			int i = 0;

			// XOR every character with a repeating five-value key
			while(i < chars.length) {
				int key;
				switch(i % 5) {
					case 0:
						key = 98;
						break;
					case 1:
						key = 64;
						break;
					case 2:
						key = 74;
						break;
					case 3:
						key = 120;
						break;
					default:
						key = 52;
				}

				chars[i] = (char)(chars[i] ^ key);
				++i;
			}

			decoded[n] = (new String(chars)).intern();
		}

		strings = decoded;
	}
}

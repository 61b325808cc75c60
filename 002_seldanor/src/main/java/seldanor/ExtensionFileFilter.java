/*
 * File chooser filter that accepts directories and files whose extension is in a set built from
 * the constructor's type list, where a "*" entry accepts any extension. The constructor also
 * builds the display text that getDescription returns, and both it and accept branch on
 * AppLogger.suspended.
 */
package seldanor;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.filechooser.FileFilter;

public class ExtensionFileFilter extends FileFilter {
	private Set extensions;
	private String description;
	private static final String[] strings;

	private ExtensionFileFilter() {
	}

	/**
	 * The caller's array is sorted in place and its empty entries are rewritten to "*". When the
	 * flag is 0, a null or empty array leaves the set empty and the description unchanged.
	 */
	public ExtensionFileFilter( String description, String[] types) {
		int flag = AppLogger.suspended;
		this.description = description;
		this.extensions = new HashSet();
		if(flag == 0 && types == null) {
			return;
		}

		int start = types.length;
		if(flag == 0) {
			if(start <= 0) {
				return;
			}

			Arrays.sort( types);
			this.description += strings[1];
			start = 0;
		}

		// For types {"txt","doc"}, the set becomes {doc, txt}, and the description gains
		// strings[1], then strings[0] doc, strings[2], strings[0] txt and finally ")".
		for(int i = start; i < types.length; ++i) {
			// an empty extension matches every file
			if(types[i].isEmpty()) {
				types[i] = "*";
			}

			this.extensions.add( types[i]);
			this.description += strings[0] + types[i];
			if(i < types.length - 1) {
				this.description += strings[2];
			}
		}

		this.description += ")";
	}

	@Override
	public boolean accept( File file) {
		int flag = AppLogger.suspended;
		if(flag == 0 && file.isDirectory()) {
			return true;
		}

		String name = file.getName();
		int dot = name.lastIndexOf( '.');
		if(flag != 0) {
			return (dot & 1) != 0;
		}

		// Rejects a name with no dot, a name whose only dot is first such as ".profile", and a
		// name ending in a dot such as "a.".
		if(dot <= 0 || dot >= name.length() - 1) {
			return false;
		}

		// For "Notes.TXT" the dot is at 5 and the lookup uses "txt", so only lowercase entries in
		// the set can match.
		String extension = name.substring( dot + 1).toLowerCase();
		return this.extensions.contains( extension) || this.extensions.contains( "*");
	}

	@Override
	public String getDescription() {
		return this.description;
	}

	static {
		// Runs once at class load, before any constructor or accept call reads the table, and each
		// result is interned at its source's index.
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
						key = 112;
						break;
					case 1:
						key = 122;
						break;
					case 2:
						key = 59;
						break;
					case 3:
						key = 88;
						break;
					default:
						key = 122;
				}

				chars[i] = (char)(chars[i] ^ key);
				++i;
			}

			decoded[n] = (new String(chars)).intern();
		}

		strings = decoded;
	}
}

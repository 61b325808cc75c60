/*
 * String-to-string map filled at construction with two values from the owner's properties, keyed
 * by label strings prepared once when the class loads.
 */
package seldanor;

import java.util.HashMap;

    class PropertyMap extends HashMap<String,String> {
	final AppContext3 owner;
	private static final String[] strings;
	static {
	    String[] strs = new String[2];
	    strs[0] = "".intern();
	    strs[1] = "".intern();
	    for (int i = 0; i < strs.length; ++i) {
		char[] cs = strs[i].toCharArray();
		for (int j = 0, d; j < cs.length; ++j) {
		    switch(j%5) {
		    case 0: d=92; break;
		    case 1: d=58; break;
		    case 2: d=21; break;
		    case 3: d=82; break;
		    default: d=46; 
		    }
		    // Each character is XORed with a key chosen by its position modulo 5, so j=2 and j=7
		    // both use 21.
		    cs[j] = (char)(cs[j] ^ d);
		}
		strs[i] = (new String(cs)).intern();
	    }
	    strings = strs;
	}
	PropertyMap(AppContext3 owner) {
	    this.owner = owner;
	    // getProperties() is called separately for each entry, so each value comes from whatever
	    // that call returns.
	    put(strings[1], owner.getProperties().firstValue);
	    put(strings[0], owner.getProperties().secondValue);
	}
    }

/*
 * Holds one point that Jackson fills from JSON through its field annotations: an elevation from
 * the astergdem property, plus longitude and latitude. getElevation returns only the elevation.
 * toString joins all three values with label text that the static block decodes once, when the
 * class loads.
 */
package seldanor;

import org.codehaus.jackson.annotate.JsonProperty;

final class GeoPoint {
	@JsonProperty
	private int astergdem;
	
	@JsonProperty
	private double lng;
	
	@JsonProperty
	private double lat;
	
	public int getElevation() {
		return astergdem;
	}

	@Override
	public String toString() {
		// The labels go in index order 0, 2, 1, so ss[2] comes before lng and ss[1] comes before
		// lat.
		return strings[0] + astergdem + strings[2] + lng + strings[1] + lat;
	}
	
    private static final String[] strings;
    static {
    	String[] ss = new String[3];
    	
    	ss[0] = "";
    	ss[1] = "";
    	ss[2] = "";
    	
    	for (int i = 0; i < ss.length; i++) {
    		ss[i] = unscramble(ss[i]);
    	}
    	
    	strings = ss;
    }
    
    /* Each character is XORed with a repeating five-value key. */
    private static String unscramble(String s) {
    	char[] chars = s.toCharArray();
    	for (int i = 0; i < chars.length; i++) {
    		switch (i % 5) {
    		case 0: chars[i] ^= 116; break;
    		case 1: chars[i] ^= 47; break;
    		case 2: chars[i] ^= 11; break;
    		case 3: chars[i] ^= 57; break;
    		default: chars[i] ^= 44; break;
    		}
    	}
    	return new String(chars).intern();
    }

}

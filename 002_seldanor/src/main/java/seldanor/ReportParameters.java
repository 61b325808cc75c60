package seldanor;

import java.util.HashMap;

/**
 * Parameter map holding the settings' count and label and a depth value.
 */
class ReportParameters extends HashMap<String, java.lang.String>{

	final int depth;
	
	final AppContext3 owner;
	
	private final static String[]keys;
	 static {
		// the strings are stored XOR-masked with a repeating five-value key
		String[] sources = { "", "", "" };
		keys = new String[sources.length];
		for (int n = 0; n < sources.length; n++) {
			char[] chars = sources[n].toCharArray();
			int j = 0;
			while (j < chars.length) {
				int c;
				switch (j % 5) {
				case 0:
					c = 27;
					break;
				case 1:
					c = 110;
					break;
				case 2:
					c = 84;
					break;
				case 3:
					c = 103;
					break;
				default:
					c = 102;
				}
				chars[j] = (char) (chars[j] ^ c);
				j++;
			}
			keys[n] = new String(chars).intern();
		}
	}
	
	ReportParameters(AppContext3 owner,int depth){
		this.owner=owner;
		this.depth=depth;
		this.put(keys[2],owner.getSettings().count+"");
        this.put(keys[1],owner.getSettings().label);
        this.put(keys[0],depth+"");
		
	}
}

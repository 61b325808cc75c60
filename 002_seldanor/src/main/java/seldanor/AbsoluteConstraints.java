/*
 * Holds a serializable position (x, y) and size (width, height) in public fields, and gives a
 * toString that appends the four numbers after labels kept in a static table.
 */
package seldanor;

import java.io.Serializable;

public class AbsoluteConstraints implements Serializable {
	static final long serialVersionUID = 5261460716622152494L;
	public int x;
	public int y;
	public int width = -1;
	public int height = -1;
	public static boolean flagged = false;

	/**
	 * Built once when the class loads; toString reads indexes 2, 0, 3 and 1, in that order, as the
	 * labels before x, y, width and height.
	 */
	private static final String[] STRINGS = {
		decode(""), decode(""), decode(""), decode("")
	};

	// strings are stored XOR-masked with a five-character key
	private static String decode(String encoded) {
		// Each char is XORed with one of five masks chosen by its index modulo 5, so index 5
		// reuses the mask of index 0; running the same routine twice returns the input.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
			case 0: mask = 3; break;
			case 1: mask = 117; break;
			case 2: mask = 70; break;
			case 3: mask = 97; break;
			default: mask = 75; break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}

	public AbsoluteConstraints(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		if (AppConfig.stateFlag) {
			flagged = !flagged;
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
	
    public String toString() {
    	String stringRep = super.toString();
    	stringRep += STRINGS[2]+x
    				+STRINGS[0]+y
    				+STRINGS[3]+width
    				+STRINGS[1]+height + "";
    	if (flagged) {
        	AppConfig.stateFlag = !AppConfig.stateFlag;
    	}
    	return stringRep;
    }
    
}

/*
 * Gives each new panel a caption taken from a string decoded once, when the class loads.
 */
package seldanor;

public class DefaultPanel extends BaseEntry{
	private static final String defaultName;
	static {
	    // the string is XOR-encoded with a five-value key
	    char[] obfu = "".toCharArray();
	    // Each char is XORed with the key value chosen by its position mod 5, so position 7 uses
	    // the slot-2 value.
	    for (int i = 0, cnt = obfu.length; i < cnt; i++) {
	        char ch = obfu[i];
	        switch(i % 5) {
	            case 0 : ch = (char)(ch ^ 0x56); break;
	            case 1 : ch = (char)(ch ^ 0x2d); break;
	            case 2 : ch = (char)(ch ^ 0x49); break;
	            case 3 : ch = (char)(ch ^ 0x6a); break;
	            default : ch = (char)(ch ^ 0x01); break;
	        }
	        obfu[i] = ch;
	    }
	    // Interned, so it is the same instance as any equal interned string.
	    defaultName = new String(obfu).intern();
	}
protected DefaultPanel() {
	    caption = defaultName;
	}
}

/*
 * Holds a public key and value and renders them as one string, joining them with two pieces of
 * text decoded once when the class loads.
 */
package seldanor;

public class KeyValuePair {
   public String key, value;
  private static final String strings[];
  static {
      // each string is XOR-encoded with a five-value key
      String[] encoded = { "", "" };
      String[] decoded = new String[encoded.length];
      for (int n = 0; n < encoded.length; n++) {
         char[] obfu = encoded[n].toCharArray();
         for (int i = 0, cnt = obfu.length; i < cnt; i++) {
            char ch = obfu[i];
            // Position i selects key slot i % 5, so the sixth char (i = 5) reuses the slot-0
            // value.
            switch(i % 5) {
               case 0 : ch = (char)(ch ^ 0x0e); break;
               case 1 : ch = (char)(ch ^ 0x7a); break;
               case 2 : ch = (char)(ch ^ 0x7c); break;
               case 3 : ch = (char)(ch ^ 0x0e); break;
               default : ch = (char)(ch ^ 0x4b); break;
            }
            obfu[i] = ch;
         }
         decoded[n] = new String(obfu).intern();
      }
      strings = decoded;
  }
	public String toString() {
		// A null key or value appears as the text null, since StringBuilder.append(String) writes
		// that for null.
		return new StringBuilder().append(strings[0]).append(key).append(strings[1]).append(value).toString();
	}
}

/*
 * Builds a string map of three parameters for one indexed item: two values copied from the
 * coordinator's parameters and the index itself as decimal text.
 */
package seldanor;

import java.util.HashMap;

class ParamMap extends HashMap<String, String> {

  ParamMap(AppContext3 coordinator, int index) {
    this.owner = coordinator;
    this.index = index;
    put(KEYS[1], coordinator.getParameters().first);
    put(KEYS[2], coordinator.getParameters().second);
    // The index is stored as text, so an index of 7 becomes the string "7".
    put(KEYS[0], index + "");
  }

  final AppContext3 owner;
  final int index;

  private static final String[] KEYS = new String[] {decode(""), decode(""), decode("")};

  // Strings are stored XOR-masked and unmasked once at class load.
  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0: key = 7; break;
        case 1: key = 98; break;
        case 2: key = 11; break;
        case 3: key = 44; break;
        default: key = 78; break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }

}

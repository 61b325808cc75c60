/*
 * A string-keyed map that the constructor fills with four entries: the owner's two detail values,
 * the given index and the source's offset, the last two turned into text.
 */
package seldanor;

import java.util.HashMap;

class ConfigMap extends HashMap<String, String> {
    final int index;
    final NamedOffset source;
    final AppContext3 owner;

    ConfigMap(AppContext3 owner, int i, NamedOffset source) {
        this.owner = owner;
        this.index = i;
        this.source = source;
        // The keys come from the static strings table, which class initialization fills before any
        // constructor can run.
        put(strings[1], owner.getDetails().first);
        put(strings[2], owner.getDetails().second);
        // Adding an empty string turns the index into its decimal text, so 7 is stored as "7".
        put(strings[0], i + "");
        put(strings[3], source.getOffset() + "");
    }

    private static final String[] strings;

    static {
        strings = new String[] { decode(""), decode(""), decode(""), decode("") };
    }

    // XOR-decodes an obfuscated string literal
    private static String decode(String encoded) {
        // Each character is XORed with one of five keys picked by its position modulo 5, so the
        // keys repeat every five characters; the result is interned.
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = 0;
        while (i < length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 95;
                    break;
                case 1:
                    key = 99;
                    break;
                case 2:
                    key = 47;
                    break;
                case 3:
                    key = 51;
                    break;
                default:
                    key = 125;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        return new String(chars).intern();
    }
}

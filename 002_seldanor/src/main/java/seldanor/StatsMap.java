/*
 * Builds a string-to-string map prefilled with three entries describing one numbered item: the
 * number and label from the owner's info, plus the index given by the caller. The keys come from a
 * string table decoded at class load.
 */
package seldanor;

import java.util.HashMap;

class StatsMap extends HashMap<String, String> {
    final AppContext3 owner;
    final int index;

    StatsMap(AppContext3 context, int i) {
        owner = context;
        index = i;
        // Appending "" turns the number into its decimal text, so number 42 with index 3 stores
        // "42" and "3"; a null label is stored as a null value, which HashMap accepts.
        put(strings[0], owner.getInfo().number + "");
        put(strings[2], owner.getInfo().label);
        put(strings[1], index + "");
    }

    private static final String[] strings;
    static {
        String[] encoded = { "", "", "" };
        String[] ss = new String[encoded.length];
        for (int i = 0; i < ss.length; i++) {
            ss[i] = decode(encoded[i]);
        }
        strings = ss;
    }

    // Strings are stored XOR-ed with a repeating five-value key
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            // The key sequence 92, 93, 8, 37, 1 repeats every five characters, chosen by the
            // position modulo 5.
            switch (i % 5) {
                case 0:
                    key = 92;
                    break;
                case 1:
                    key = 93;
                    break;
                case 2:
                    key = 8;
                    break;
                case 3:
                    key = 37;
                    break;
                default:
                    key = 1;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        return new String(chars).intern();
    }
}

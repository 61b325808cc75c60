/*
 * Builds a string-to-string map of settings once, in the constructor. It takes a pair from an
 * AppContext3 and five flag or numeric values and stores each as a string under a fixed key. The
 * same values also stay in typed final fields.
 */
package seldanor;

import java.util.HashMap;

class SettingsMap2 extends HashMap<String, String> {
    private static final String[] strings;
    /**
     * Typed copies let readers skip parsing the string entries.
     */
    final boolean flag;
    final int count;
    final long time;
    final int start;
    final int end;
    final AppContext3 config;

    static {
        String[] encoded = { "", "", "", "", "", "", "" };
        strings = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            // Keys are decoded once and shared by every instance.
            strings[i] = decode(encoded[i]);
        }
    }

    // XOR-decodes an obfuscated string constant.
    private static String decode(String value) {
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 95;
                    break;
                case 1:
                    key = 58;
                    break;
                case 2:
                    key = 67;
                    break;
                case 3:
                    key = 14;
                    break;
                default:
                    key = 78;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    SettingsMap2(AppContext3 config, boolean flag, int count, long time, int start, int end) {
        this.config = config;
        this.flag = flag;
        this.count = count;
        this.time = time;
        this.start = start;
        this.end = end;
        // getPair is called twice; the first and second elements are read in separate calls.
        this.put(strings[0], this.config.getPair().first);
        String key = strings[2];
        String value = this.config.getPair().second;
        // In either branch the pair's second value ends up under strings[2]; only when
        // AppLogger.suspended is zero is the flag entry also written, through the shared put
        // below.
        if (AppLogger.suspended == 0) {
            this.put(key, value);
            key = strings[4];
            value = this.flag ? "" : "";
        }
        this.put(key, value);
        // Numbers become decimal strings by concatenation, e.g. count 3 gives "3".
        this.put(strings[6], this.count + "");
        this.put(strings[5], this.time + "");
        this.put(strings[3], this.start + "");
        this.put(strings[1], this.end + "");
    }
}

/*
 * A string map filled once, at construction, with three status entries: the context's status
 * number and name, and the settings id. Their keys come from a three-entry table that the static
 * initializer decodes once, at class load. Numbers are stored as their decimal text. After
 * construction it behaves as a plain HashMap, so callers can add or replace entries.
 */
package seldanor;

import java.util.HashMap;

class StatusMap extends HashMap<String, String> {

    /**
     * Kept for the life of the map, though only read in the constructor.
     */
    final AppContext3.Info settings;
    final AppContext3 context;
    private static final String[] strings;

    StatusMap(AppContext3 context, AppContext3.Info settings) {
        this.context = context;
        this.settings = settings;
        // String concatenation turns the int into its decimal text, so a status number of 42 is
        // stored as the string "42".
        this.put(StatusMap.strings[2], this.context.getStatus().number + "");
        this.put(StatusMap.strings[1], this.context.getStatus().name);
        // If two keys in the table were equal, this later put would replace the earlier value;
        // HashMap also accepts a null name as a value.
        this.put(StatusMap.strings[0], this.settings.id + "");
    }

    // decodes the string table
    static {
        String[] decoded = new String[3];
        String[] target = decoded;
        int index = 0;
        String encoded = "";
        int stage = -1;
        // Three passes fill slots 0, 1 and 2 in order; stage -1 fills slot 0, stage 0 fills slot
        // 1, and stage 1 fills slot 2 and publishes the table.
        decode: while (true) {
            int current = stage;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int end = length;
            char[] buffer = chars;
            int state;
            if (length == 1) {
                state = 0;
            } else {
                state = 1;
            }
            while (true) {
                if (state == 0) {
                    char[] work = buffer;
                    int at = pos;
                    while (true) {
                        char c = work[at];
                        int key;
                        // Each char is XORed with the key for its position modulo five.
                        switch (pos % 5) {
                            case 0:
                                key = 57;
                                break;
                            case 1:
                                key = 8;
                                break;
                            case 2:
                                key = 14;
                                break;
                            case 3:
                                key = 118;
                                break;
                            default:
                                key = 91;
                                break;
                        }
                        work[at] = (char) (c ^ key);
                        pos++;
                        if ((end = end) != 0) {
                            break;
                        }
                        work = buffer;
                        at = end;
                    }
                    state = 1;
                    continue;
                }
                // Once pos reaches end the whole buffer has been decoded and is interned as one
                // string.
                if ((end = end) <= pos) {
                    String value = new String(buffer).intern();
                    int last = end;
                    switch (current) {
                        case 0:
                            target[index] = value;
                            target = decoded;
                            index = 2;
                            encoded = "";
                            stage = 1;
                            continue decode;
                        case 1:
                            target[index] = value;
                            strings = decoded;
                            break decode;
                        default:
                            target[index] = value;
                            target = decoded;
                            index = 1;
                            encoded = "";
                            stage = 0;
                            continue decode;
                    }
                }
                state = 0;
            }
        }
    }

}

/*
 * Holds a name, count, label and date as public fields and renders them as one string. A static
 * block builds four text pieces once at class load, and toString interleaves those pieces with the
 * field values.
 */
package seldanor;

import java.util.Date;

public class EventRecord {

    public String name;
    public int count;
    public String label;
    public Date date;

    private static final String[] strings;

    static {
        String[] encoded = { "", "", "", "" };
        strings = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            // Each character is XORed with a mask chosen by its index modulo 5, so the masks
            // repeat every five characters; index 7, for example, gives 7 % 5 = 2 and mask 69.
            for (int i = 0; i < chars.length; i++) {
                int mask;
                switch (i % 5) {
                    case 0:
                        mask = 44;
                        break;
                    case 1:
                        mask = 99;
                        break;
                    case 2:
                        mask = 69;
                        break;
                    case 3:
                        mask = 20;
                        break;
                    default:
                        mask = 34;
                        break;
                }
                chars[i] = (char) (chars[i] ^ mask);
            }
            // Interning makes equal pieces share one String instance.
            strings[n] = new String(chars).intern();
        }
    }

    @Override
    public String toString() {
        // Pieces are used in reverse index order, 3 down to 0; a null name, label or date prints
        // as "null" through string concatenation.
        return strings[3] + name +
                strings[2] + Integer.toString(count) +
                strings[1] + label + strings[0] + date;
    }
}

/*
 * Holds a descriptor's label, unit, visibility and enabled flag, and its toString joins those four
 * values between separator texts. The static initializer builds those texts once by running
 * literals through decode, and class initialization finishes before toString can run.
 */
package seldanor;

public class Descriptor  {

    /** Надпись описателя */
    public String label;

    /** Единица измерения описателя */
    public String unit;

    /** Видимость */
    public boolean visible;

    /** Включён ли */
    public boolean enabled;

    public String toString() {
        // The separators are used in the order 0, 2, 3, 1, not in array order.
        return strings[0] + label + strings[2] + unit + strings[3] + visible + strings[1] + enabled;
    }

    private static final String[] strings;

    static {
        strings = new String[4];
        strings[0] = decode("");
        strings[1] = decode("");
        strings[2] = decode("");
        strings[3] = decode("");
    }

    /** Расшифровать строковую константу */
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            // The key cycles with the character position modulo 5, so positions 0, 5 and 10 share
            // one key; XOR is its own inverse, so applying it twice restores the input.
            switch (i % 5) {
                case 0:
                    key = 76;
                    break;
                case 1:
                    key = 23;
                    break;
                case 2:
                    key = 53;
                    break;
                case 3:
                    key = 35;
                    break;
                default:
                    key = 96;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        return new String(chars).intern();
    }
}

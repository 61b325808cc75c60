/*
 * Gives a BaseEntry a fixed default caption, so each new instance gets the same title string. The
 * static initializer decodes that title once, at class load, by XORing each char with a key picked
 * by its position modulo five and interning the result.
 */
package seldanor;

public class DefaultTitled extends BaseEntry {
    /**
     * Shared by all instances and set only by the static block.
     */
    private static final String title;

    DefaultTitled() {
        // caption is inherited from BaseEntry; the constructor overwrites it with the shared
        // title, so every instance starts with the same interned string.
        this.caption = DefaultTitled.title;
    }

    // decodes the default title
    static {
        char[] chars = "".toCharArray();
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
        // Alternates between an end check and decoding one char; the loop exits only once pos
        // reaches the buffer length, after the title has been stored.
        while (true) {
            if (state == 0) {
                char[] work = buffer;
                int at = pos;
                while (true) {
                    char c = work[at];
                    int key;
                    switch (pos % 5) {
                        case 0:
                            key = 7;
                            break;
                        case 1:
                            key = 22;
                            break;
                        case 2:
                            key = 74;
                            break;
                        case 3:
                            key = 34;
                            break;
                        default:
                            key = 79;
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
            if ((end = end) <= pos) {
                String value = new String(buffer).intern();
                int last = end;
                title = value;
                break;
            }
            state = 0;
        }
    }

}

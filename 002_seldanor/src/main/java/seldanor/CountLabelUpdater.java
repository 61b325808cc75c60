/*
 * Keeps a count label in step with a property. Each change event's new value becomes the label
 * text, followed by a singular or plural suffix. The suffixes come from a two-entry string table
 * that the static initializer builds once, when the class loads.
 */
package seldanor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;

class CountLabelUpdater implements PropertyChangeListener {

    final AppContext context;
    /**
     * Suffix table filled only by the static block; slot 1 is used for a count of exactly one,
     * slot 0 for every other count, including zero and negatives.
     */
    private static final String[] strings;

    CountLabelUpdater(AppContext context) {
        this.context = context;
    }

    public void propertyChange(PropertyChangeEvent event) {
        JLabel label = AppContext.getCountLabel(this.context);
        // The new value must be an Integer: any other type throws ClassCastException, and a null
        // value throws NullPointerException when intValue is read to choose the suffix.
        label.setText((Integer)event.getNewValue()
                + (((Integer)event.getNewValue()).intValue() == 1 ? CountLabelUpdater.strings[1] : CountLabelUpdater.strings[0]));
    }

    // decodes the string table
    static {
        String[] decoded = new String[2];
        String[] target = decoded;
        int index = 0;
        String encoded = "";
        int stage = -1;
        // Each pass of this loop decodes one encoded string into the slot at index; the first pass
        // (stage -1) fills slot 0 and sets up slot 1, and the second pass (stage 0) fills slot 1
        // and publishes the table.
        decode: while (true) {
            int current = stage;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int end = length;
            char[] buffer = chars;
            int state;
            // A string of length one starts straight in the decoding state; otherwise the end
            // check runs first and sends the loop back to decoding until pos reaches end.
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
                        // Each char is XORed with a key chosen by its position modulo five, so the
                        // five keys repeat every five chars.
                        switch (pos % 5) {
                            case 0:
                                key = 66;
                                break;
                            case 1:
                                key = 87;
                                break;
                            case 2:
                                key = 64;
                                break;
                            case 3:
                                key = 75;
                                break;
                            default:
                                key = 107;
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
                    // The decoded text is interned and stored, then the stage decides whether
                    // another string follows or the table is complete.
                    switch (current) {
                        case 0:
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

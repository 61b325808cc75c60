/*
 * Builds an EventRecord from XML element attributes. startElement replaces the current record with
 * a fresh one, and each later attribute callback writes one field of it. The field is chosen by
 * matching the attribute name against a four-entry key table that the static initializer decodes
 * once. Because setAttributeValue writes into record, startElement must run before any attribute
 * of an element is set; otherwise record is null and a NullPointerException follows. Each new
 * element makes the previous record unreachable through this handler.
 */
package seldanor;

import java.util.Date;

import org.xml.sax.Attributes;

public class MetadataHandler extends XmlHandlerBase {

    EventRecord record;
    private static final String[] strings;

    @Override
    public void setAttributeValue(String key, String value) {
        int state = AppLogger.suspended;
        boolean matches = key.equals(MetadataHandler.strings[1]);
        if (state == 0) {
            if (matches) {
                this.record.name = value;
                return;
            }

            matches = key.equals(MetadataHandler.strings[2]);
            if (matches) {
                // The count must be a decimal int; anything else throws NumberFormatException out
                // of this callback.
                this.record.count = Integer.parseInt(value);
                return;
            }

            matches = key.equals(MetadataHandler.strings[3]);
            if (matches) {
                this.record.label = value;
                return;
            }

            matches = key.equals(MetadataHandler.strings[0]);
        }

        if (matches) {
            // Expects a four-digit year, a separator, a two-digit month, a separator and a
            // two-digit day. java.util.Date takes the year minus 1900 and a zero-based month, so
            // month text 03 becomes 2. A value shorter than ten chars throws
            // StringIndexOutOfBoundsException.
            this.record.date = new Date(Integer.parseInt(value.substring(0, 4)) - 1900,
                                Integer.parseInt(value.substring(5, 7)) - 1,
                                Integer.parseInt(value.substring(8, 10)));
        }
    }

    @Override
    public void startElement(String name, Attributes attributes) {
        // A new record per element keeps the attributes of different elements from mixing.
        this.record = new EventRecord();
    }

    // decodes the string table
    static {
        String[] decoded = new String[4];
        String[] target = decoded;
        int index = 0;
        String encoded = "";
        int stage = -1;
        // Four passes fill slots 0 to 3 in order; stages -1, 0 and 1 each move on to the next
        // slot, and stage 2 stores slot 3 and publishes the table.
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
                        // Same five-position XOR key cycle as the other decoders, with its own key
                        // values.
                        switch (pos % 5) {
                            case 0:
                                key = 59;
                                break;
                            case 1:
                                key = 106;
                                break;
                            case 2:
                                key = 89;
                                break;
                            case 3:
                                key = 76;
                                break;
                            default:
                                key = 120;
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
                            target = decoded;
                            index = 3;
                            encoded = "";
                            stage = 2;
                            continue decode;
                        case 2:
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

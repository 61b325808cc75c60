/*
 * Holds the fields of one trigger as open data and renders them for display. toString joins
 * decoded label strings with each field in a fixed order: name, description, the three flags, both
 * lists and the date.
 */
package seldanor;

import java.util.Date;
import java.util.List;

public class TriggerInfo
{
    private static final String[] strings = {
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode("")
    };

    // XOR with a five-step key; the first character is always decoded
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        int index = 0;
        while (index < chars.length)
        {
            int key;
            // Same five-step pattern with different keys. For example, index 3 uses key 6 and
            // index 5 wraps back to 44.
            switch (index % 5)
            {
                case 0:
                    key = 44;
                    break;
                case 1:
                    key = 43;
                    break;
                case 2:
                    key = 127;
                    break;
                case 3:
                    key = 6;
                    break;
                default:
                    key = 63;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        }
        return new String(chars).intern();
    }

    public String toString()
    {
        // Labels are taken out of array order (5, 1, 7, 3, 2, 6, 0, 4), so each field's label
        // depends on its index. String concatenation prints null fields as "null" and prints the
        // lists through their own toString.
        return strings[5] + name + strings[1] + description + strings[7] + enabled + strings[3] + visible + strings[2] + selected + strings[6] + entries + strings[0] + groups + strings[4] + date;
    } // method

    public String name;
    public String description;
    public boolean enabled;
    public boolean visible;
    public boolean selected;
    /**
     * entries and groups are package-private, unlike the public fields around them.
     */
    List<KeyValuePair> entries;
    List<EventRecord> groups;
    public Date date;
}

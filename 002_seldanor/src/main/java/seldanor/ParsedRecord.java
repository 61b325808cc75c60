/*
 * Mutable holder for one parsed entry: a key, a value, an optional comment and an enabled flag.
 * Its fields are assigned directly, for instance by SaxRecordHandler.
 */
package seldanor;

/**
 *	Bean holding a key, a value, a comment and an enabled flag.
 */
public class ParsedRecord
{
    public String key;
    public String value;
    /**
     * Starts null and stays null unless a caller assigns it.
     */
    public String comment = null;
    /**
     * Defaults to false until set.
     */
    public boolean enabled;

    /**
     * Joins each field after a label from strings; a null key, value or comment appears as the
     * text null rather than causing a failure.
     */
    public String toString()
    {
        return strings[3] + key + strings[1] + value + strings[0] + comment + strings[2] + enabled;
    }

    private static final String[] strings;

    static
    {
        // XOR-obfuscated strings, decoded at class load
        String[] encoded = { "", "", "", "" };
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++)
        {
            char[] encChars = encoded[index].toCharArray();
            for (int i = 0; i < encChars.length; i++)
            {
                switch (i % 5)
                {
                    case 0: encChars[i] ^= 50; break;
                    case 1: encChars[i] ^= 32; break;
                    case 2: encChars[i] ^= 69; break;
                    case 3: encChars[i] ^= 119; break;
                    default: encChars[i] ^= 127;
                }
            }
            decoded[index] = new String(encChars).intern();
        }
        strings = decoded;
    }

}

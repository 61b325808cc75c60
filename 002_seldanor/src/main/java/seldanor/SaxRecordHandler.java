package seldanor;

import org.xml.sax.Attributes;

/**
 * SAX handler filling a ParsedEntry.
 */
public class SaxRecordHandler extends XmlHandlerBase
{

    ParsedEntry item;

    /**
     * Creates a new ParsedEntry ready to receive its properties.
     */
    @Override
    public void startSection(String section, Attributes attributes)
    {
        item = new ParsedEntry();
    }

    /**
     * Sets the ParsedEntry property matching the ended section.
     */
    @Override
    public void endSection(String section, String content)
    {
        int level = AppLogger.suspended;
        boolean matches = section.equals(strings[0]);
        if(level == 0)
        {
            if(matches)
            {
                item.key = content;
                return;
            }
            matches = section.equals(strings[2]);
            if(matches)
            {
                item.value = content;
                return;
            }
            matches = section.equals(strings[1]);
        }
        if(matches)
            item.flag = content.equals("");
    }

    private static final String[] strings;

    static
    {
        // XOR-obfuscated strings, decoded at class load
        String[] encoded = { "", "", "" };
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++)
        {
            char[] encChars = encoded[index].toCharArray();
            for (int i = 0; i < encChars.length; i++)
            {
                switch (i % 5)
                {
                    case 0: encChars[i] ^= 51; break;
                    case 1: encChars[i] ^= 69; break;
                    case 2: encChars[i] ^= 102; break;
                    case 3: encChars[i] ^= 18; break;
                    default: encChars[i] ^= 88;
                }
            }
            decoded[index] = new String(encChars).intern();
        }
        strings = decoded;
    }

}

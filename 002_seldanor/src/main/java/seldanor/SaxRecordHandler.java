/*
 * Fills one ParsedRecord from SAX callbacks: startElement opens a fresh record, and
 * setAttributeValue copies each finished section's text into the matching field. The record lives
 * in the item field, so setAttributeValue needs a preceding startElement, and each new
 * startElement drops the earlier record.
 */
package seldanor;

import org.xml.sax.Attributes;

/**
 * SAX handler filling a ParsedRecord.
 */
public class SaxRecordHandler extends XmlHandlerBase
{

    /**
     * Null until the first startElement call.
     */
    ParsedRecord item;

    /**
     * Creates a new ParsedRecord ready to receive its properties.
     */
    @Override
    public void startElement(String section, Attributes attributes)
    {
        item = new ParsedRecord();
    }

    /**
     * Sets the ParsedRecord property matching the ended section.
     */
    @Override
    public void setAttributeValue(String section, String content)
    {
        // With AppLogger.suspended at 0, the section name selects key, value or enabled in that
        // order of checks, and the first match returns. Otherwise only the first comparison is
        // kept, and it decides whether enabled is set.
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
            item.enabled = content.equals("");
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

package seldanor;

import org.xml.sax.Attributes;

/**
 * Collects the data of child elements into a {@link ParsedRecord}.
 */
public class ConfigHandler extends XmlHandlerBase {

    ParsedRecord info;

    /**
     * Starts a new {@link ParsedRecord}.
     */
    @Override
	public void startElement(final String name, final Attributes attributes) {
        this.info = new ParsedRecord();
    }

    /**
     * Stores the element's data in the matching field of the current record.
     */
    @Override
	public void setAttributeValue(final String name, final String data) {
        if ( name.equals(strings[1]) ) {
            this.info.key = data;
        }
        else if ( name.equals(strings[3]) ) {
            this.info.value = data;
        }
        else if ( name.equals(strings[0]) ) {
            this.info.comment = data;
        }
        else if ( name.equals(strings[2]) ) {
            this.info.enabled = data.equals("");
        }
    }

    private static final String[] strings = new String[4];

    static {
        strings[0] = decode("");
        strings[1] = decode("");
        strings[2] = decode("");
        strings[3] = decode("");
    }

    /** XOR-decodes an obfuscated string literal with a five-character key. */
    private static String decode(String encoded) {
        final int[] key = {32, 103, 126, 62, 24};
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= key[i % 5];
        }
        return new String(chars).intern();
    }
}

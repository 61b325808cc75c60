/*
 * SAX handler for the document root. child returns the single reused SaxRecordHandler only for an
 * element named tagName, and null for any other name. When that handler is passed back to
 * addChild, its item is put into Catalog.current.procedures under the item's key, replacing any
 * earlier entry with the same key. Nothing is stored while AppLogger.suspended is non-zero, and
 * handlers other than defaultElement are ignored.
 */
package seldanor;

import org.xml.sax.Attributes;

public class RootHandler extends XmlHandlerBase {
    @Override
    public SaxHandler child(final String qName,
    		final Attributes attrs)
    {
    	SaxHandler value = null;
        if (qName.equals(tagName))
        	value = defaultElement;
        return value;
    }

    protected SaxRecordHandler defaultElement = new SaxRecordHandler();
    private static final String tagName = decode("");

    /** Undoes the XOR masking of the string constant. */
    private static String decode(String s)
    {
    	char[] chars = s.toCharArray();
    	for (int i = 0; i < chars.length; i++) {
    		int k;
    		switch (i % 5) {
    			case 0:
    				k = 43;
    				break;
    			case 1:
    				k = 45;
    				break;
    			case 2:
    				k = 5;
    				break;
    			case 3:
    				k = 55;
    				break;
    			default:
    				k = 97;
    				break;
    		}
    		chars[i] = (char) (chars[i] ^ k);
    	}
    	return new String(chars).intern();
    }

    @Override
    public void addChild(String key, SaxHandler value)
    {
    	if (AppLogger.suspended == 0) {
    		if (value == defaultElement)
    			Catalog.current.procedures.put(
    				defaultElement.item.key, defaultElement.item);
    		return;
    	} else {
    		return;
    	}
    }
}

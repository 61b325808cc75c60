/*
 * Collects two integer attributes of a catalog header element into an IntPair and publishes it as
 * the current catalog's header. Each startElement creates a new pair, the attribute callbacks fill
 * it, and setText hands it to Catalog.current, so the callbacks must arrive in that order.
 */
package seldanor;

import org.xml.sax.Attributes;

public class CatalogHeaderHandler extends XmlHandlerBase {
    IntPair settings;
    
    @Override
    public void startElement(final String ns, final Attributes atts) {
        this.settings = new IntPair();
    }
    
    @Override
    public void setAttributeValue(final String name, final String value) {
        // Attributes named by neither constant are ignored, and a value that is not a decimal
        // integer makes Integer.parseInt throw NumberFormatException.
        boolean matches = name.equals(CatalogHeaderHandler.strings[1]);
        if (AppLogger.suspended == 0) {
            if (matches) {
                this.settings.first = Integer.parseInt(value);
                return;
            }
            matches = name.equals(CatalogHeaderHandler.strings[0]);
        }
        if (matches) {
            this.settings.second = Integer.parseInt(value);
        }
    }
    
    @Override
    public void setText(final String ns, final String name) {
        Catalog.current.header = this.settings;
    }
    
    private static final String[] strings;
    // Decodes the XOR-masked string constants.
    static {
        final String[] slts = { "", "" };
        for (int i = 0; i < slts.length; i++) {
            final char[] buf = slts[i].toCharArray();
            for (int j = 0; j < buf.length; j++) {
                buf[j] = (char)(buf[j] ^ ((j % 5 != 0) ? ((j % 5 != 1) ? ((j % 5 != 2) ? ((j % 5 != 3) ? 67 : 119) : 88) : 11) : 66));
            }
            slts[i] = new String(buf).intern();
        }
        strings = slts;
    }
}

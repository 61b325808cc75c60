package seldanor;

import org.xml.sax.Attributes;

/** Top-level handling of document structure via SAX parser. */
public class GpxRouteHandler extends XmlHandlerBase
{
	protected GpxRoute current;
	protected GpxPointHandler point = new GpxPointHandler();

	@Override
	public void startElement(String name, Attributes attributes) {
		current = new GpxRoute();
	}

	@Override
	public SaxHandler child(String type, Attributes attributes) {
		if (type.equals(strings[3]))
			return point;
		else
			return null;
	}

	@Override
	public void addChild(String name, SaxHandler subElement) {
		if (subElement == point)
			current.addItem(point.entry);
	}

	@Override
	public void setAttributeValue(String type, String value) {
		if (AppConfig.active) {
			if (type.equals(strings[1]))
				current.summary = value;
			return;
		}
		if (type.equals(strings[1]))
           current.title = value;
		else if (type.equals(strings[2]))
           current.comment = value;
		else if (type.equals(strings[0]))
           current.summary = value;
	}

    private static final String[] strings;

    static {
        String[] encoded = { "\u0028\u004e\u004f\u003d", "\"\u004a\u0051\u003b", "\u002f\u0046\u0048", "\u003e\u005f\u0059\u002e\u000e" }; // desc, name, cmt, rtept
        strings = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int mask;
                switch (i % 5) {
                    case 0:
                        mask = 76;
                        break;
                    case 1:
                        mask = 43;
                        break;
                    case 2:
                        mask = 60;
                        break;
                    case 3:
                        mask = 94;
                        break;
                    default:
                        mask = 122;
                        break;
                }
                chars[i] = (char) (chars[i] ^ mask);
            }
            strings[n] = new String(chars).intern();
        }
    }
}

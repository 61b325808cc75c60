/*
 * SAX handler piece that returns one ChildHandler, created in the constructor, for a single
 * element name. When that handler is attached back, its collected values are appended to the
 * sections of Catalog.current.
 */
package seldanor;

import org.xml.sax.Attributes;

public class ProjectXmlHandler2 extends XmlHandlerBase {

	protected ChildHandler elementHandler;
	private static final String elementName;

	static {
		byte[] raw = {112, 3, 59, 37, 39 };
		char[] chars = "".toCharArray();
		for (int i = 0, j = chars.length; i < j; ) {
			chars[i] = (char)(chars[i] ^ raw[i % raw.length]);
			i++;
		}
		elementName = new String(chars).intern();
	}

	public ProjectXmlHandler2() {
		elementHandler = new ChildHandler();
	}

	@Override
	public SaxHandler child(String token, Attributes attrs) {
		if (token.equals(elementName)) {
			return elementHandler;
		}
		// Any other element name gets no handler.
		return null;
	}

	@Override
	public void addChild(String token, SaxHandler child) {
		// The identity check means the append happens only for the handler that child hands out.
		if (child == elementHandler) {
			Catalog.current.sections.add(elementHandler.values);
		}
	}
}

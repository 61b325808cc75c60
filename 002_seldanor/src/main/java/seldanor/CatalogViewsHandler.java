/*
 * Lets this handler take part in a tree of SAX handlers. child hands back the one shared
 * ConfigHandler when the first argument equals tagName, and returns null for any other element.
 * addChild then recognises that handler by identity and stores its finished info in
 * Catalog.current.views under the info's key.
 */
package seldanor;

import org.xml.sax.Attributes;

/**
 * Parses one child element and registers the resulting entry.
 */
public class CatalogViewsHandler extends XmlHandlerBase{

	@Override
	public SaxHandler child(final String uri,final Attributes attributes) {
		if(uri.equals(tagName)){
			return handler;
		}
		return null;
	}
	
	protected ConfigHandler handler=new ConfigHandler();

	private static final String tagName;
	static {
		// the string is stored XOR-masked with a repeating five-value key
		char[] chars = "".toCharArray();
		int j = 0;
		while (j < chars.length) {
			int c;
			switch (j % 5) {
			case 0:
				c = 116;
				break;
			case 1:
				c = 108;
				break;
			case 2:
				c = 78;
				break;
			case 3:
				c = 99;
				break;
			default:
				c = 32;
			}
			chars[j] = (char) (chars[j] ^ c);
			j++;
		}
		tagName = new String(chars).intern();
	}
	
	@Override
	public void addChild( final String nameSpaceUri, final SaxHandler configHandler) {
		// While AppLogger.suspended is nonzero, the parsed entry is not registered.
		if(AppLogger.suspended!=0)return;
		if(configHandler==handler){
			Catalog.current.views.put(handler.info.key, handler.info);
		}
	}
}

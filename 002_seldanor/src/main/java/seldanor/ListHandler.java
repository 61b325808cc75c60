/*
 * Collects EventRecord objects from one SAX element. startElement starts a new list, and child
 * returns the single shared MetadataHandler for each child whose name matches the decoded tag.
 * addChild then appends that handler's record once the child completes. startElement must run
 * before addChild, because items stays null until then.
 */
package seldanor;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ListHandler extends XmlHandlerBase {
	
	protected MetadataHandler item = new MetadataHandler();
	List<EventRecord> items;
	
	@Override
	public void startElement(String elementName, Attributes attributes) {
		items = new ArrayList<EventRecord>();
	}
	
	@Override
	public SaxHandler child(String elementName, Attributes attributes) {
		try {
			// The name must match exactly, case included, and a child with any other name gets
			// null.
			if (elementName.equals(strings)) {
				return item;
			}
			return null;
		} catch (RuntimeException re) {
			throw re;
		}
	}
	
	@Override
	public void addChild(String elementName, SaxHandler child) {
		try {
			if (child == item) {
				items.add(item.record);
			}
		} catch (RuntimeException re) {
			throw re;
		}
	}
	
	
    private static final String strings;
	static {
    	StringBuilder buffer = new StringBuilder();
    	char[] chars = "".toCharArray();
    	for (int i = 0; i < chars.length; i++) {
    	    char c = chars[i];
    	    int i1 = i % 5;
    	    switch (i1) {
    		case 0: c ^= 'k'; break;
    		case 1: c ^= '\u001c'; break;
    		case 2: c ^= 'y'; break;
    		case 3: c ^= '\u001c'; break;
    		default: c ^= '}'; break;
    	    }
    	    buffer.append(c);
	}
	strings = buffer.toString().intern();
	}

}

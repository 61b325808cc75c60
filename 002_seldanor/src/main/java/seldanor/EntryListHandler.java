/*
 * Collects key-value pairs. Each start of its element begins a new list, and each child read by
 * the shared item handler adds that handler's pair.
 */
package seldanor;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class EntryListHandler extends XmlHandlerBase {

	protected KeyValuePairHandler item = new KeyValuePairHandler();
	List<KeyValuePair> items;

	@Override
	public void startElement(String elementName, Attributes attributes) {
		items = new ArrayList<KeyValuePair>();
	}

	@Override
	public SaxHandler child(String elementName, Attributes attributes) {
		// Only a child whose name equals this literal gets the item handler, and every other child
		// gets null.
		return elementName.equals("") ? item : null;
	}

	@Override
	public void addChild(String elementName, SaxHandler child) {
		if (child == item) items.add(item.pair);
	}
}

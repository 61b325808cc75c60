/*
 * Callback contract for one node in a tree of SAX handlers. child picks the handler for a nested
 * element, and addChild receives that handler back once the element has been handled.
 */
package seldanor;

import org.xml.sax.Attributes;

public interface SaxHandler{

	public void startElement(String nameSpaceuri,Attributes attributes);
	public void setText(String nameSpaceuri,String text);
	public SaxHandler child(String nameSpaceuri,Attributes attributes);
	public void setAttributeValue(String qname,String value);
	public void addChild(String url, SaxHandler handler);
	
}

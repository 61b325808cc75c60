package seldanor;

import org.xml.sax.Attributes;

/** A handler of one XML element that ignores every callback it does not override. */
public abstract class XmlHandlerBase implements SaxHandler {

	public void startElement(String name, Attributes attributes) {}
	public void setText(String name, String text) {}
	public SaxHandler child(String name, Attributes attributes) { return null; }
	public void setAttributeValue(String name, String value) {}
	public void addChild(String name, SaxHandler handler) {}
}

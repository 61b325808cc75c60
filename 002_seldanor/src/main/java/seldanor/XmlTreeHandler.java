/*
 * SAX handler that routes parse events to a tree of SaxHandler objects. The root handler gets the
 * top element. Below the root, the current handler may return a child handler, which stays current
 * until its element closes and is then passed to its parent through addChild. An element with no
 * child handler counts as a simple value, and its trimmed text goes to setAttributeValue on the
 * current handler. A stack of Slot records holds each parent handler and its parentDepth, so
 * nesting unwinds in order.
 */
package seldanor;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Класс XML-обработчика с поддержкой дерева узлов XML-дескриптора.
 * 
 */
public class XmlTreeHandler extends DefaultHandler {

	/**
	 * Конструктор.
	 * 
	 * @param handler Экземпляр обработчика узла XML-дескриптора
	 */
	public XmlTreeHandler ( SaxHandler handler ) {
		this.handler = handler;
		// -1 matches no reachable depth, so before any child handler opens, only the depth-0 and
		// value branches of endElement can fire.
		parentDepth = -1;
		stack = new Stack ();
	}

	@Override
	public void startElement ( String uri, String localName, String qName, Attributes attributes ) {

		// Text is reset at every start tag but not at end tags, so endElement sees the characters
		// since the most recent start tag.
		text.setLength ( 0 );
		if ( depth == 0 ) {
			handler.startElement ( localName, attributes );
		}
		else {

			SaxHandler child = handler.child ( localName, attributes );
			// With no child handler, depth still grows but the current handler stays, so this
			// element's end reaches setAttributeValue.
			if ( child == null ) {
				depth++;
				return;
			}

			// Saves the parent and its parentDepth so that endElement can restore both when this
			// child closes.
			Slot slot = new Slot ( parentDepth, handler );
			stack.push ( slot );

			handler = child;
			// Example: the root start sets depth to 1. A child element starting at depth 1 sets
			// parentDepth to 1 and depth to 2. At its end, depth drops back to 1, which equals
			// parentDepth, so it is popped.
			parentDepth = depth;
			child.startElement ( localName, attributes );
		}

		depth++;
	}

	@Override
	public void characters ( char[] ch, int start, int length ) {
		text.append ( ch, start, length );
	}

	@Override
	public void endElement ( String uri, String localName, String qName ) {

		String value = text.toString ().trim ();
		// The decrement comes before the checks, so depth now equals the value it had when this
		// element started.
		depth--;

		if ( depth == 0 ) {
			handler.setText ( localName, value );
		}
		else if ( depth == parentDepth ) {

			handler.setText ( localName, value );

			Slot slot = (Slot)stack.pop ();
			SaxHandler childHandler = handler;
			handler = slot.getTarget ();
			parentDepth = slot.getIndex ();
			// The child gets its own text first. Then the restored parent receives it under the
			// element's local name.
			handler.addChild ( localName, childHandler );
		}
		else {
			handler.setAttributeValue ( localName, value );
		}
	}

	@Override
	public void warning ( SAXParseException exception ) throws SAXException {
		AppLogger.getLogger ().info ( exception.getMessage () );
	}

	@Override
	public void error ( SAXParseException exception ) throws SAXException {
		AppLogger.getLogger ().severe ( exception.getMessage () );
	}

	@Override
	public void fatalError ( SAXParseException exception ) throws SAXException {
		AppLogger.getLogger ().severe ( exception.getMessage () );
		// Rethrowing stops the parse. Warnings and errors are only logged, and parsing goes on.
		throw exception;
	}

	protected StringBuilder text = new StringBuilder (); /**< Накопленный текст текущего XML-элемента */
	protected int parentDepth; /**< Глубина узла XML-дерева, идентифицирующая вложенность текущего узла */
	/**
	 * Starts at 0. It rises at each start tag and falls at each end tag, so 0 after a decrement
	 * means the root element is closing.
	 */
	protected int depth; /**< Глубина дерева узла XML-дескриптора, идентифицирующая текущее значение данного показателя */
	protected SaxHandler handler; /**< Текущий обработчик узла XML-дескриптора */
	protected Stack stack; /**< Стек сохранённых обработчиков родительских узлов */
}

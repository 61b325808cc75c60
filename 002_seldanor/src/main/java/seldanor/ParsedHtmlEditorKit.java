/*
 * Swing HTML editor kit that renders views through an ImageViewFactory and creates
 * TagReplacingHtmlDocument instances. createDefaultDocument goes through createDocument with the
 * kit's own style sheet.
 */
package seldanor;

import javax.swing.text.Document;
import javax.swing.text.ViewFactory;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

/**
 * A subclass of the <b>HTMLEditorKit</b> that uses its own view factory
 * and creates <b>TagReplacingHtmlDocument</b> documents.
 */
public class ParsedHtmlEditorKit extends HTMLEditorKit {
	
	
	
	public static int currentId;

	@Override
	public ViewFactory getViewFactory() {
		return new ImageViewFactory();
	}

	@Override
	public Document createDefaultDocument(){
		return createDocument(getStyleSheet());
	}
	
	/**
	 * Basic Document creation
	 */
	public Document createDocument(StyleSheet styles) {
		// Wrapping the given sheet in a new StyleSheet means rules later added to the document do
		// not change the kit's shared sheet.
		StyleSheet htmlStyles=new StyleSheet();
		htmlStyles.addStyleSheet(styles);
		TagReplacingHtmlDocument doc= new TagReplacingHtmlDocument(htmlStyles);	
		doc.setParser(getParser());
		// Content loads asynchronously at priority 4, and the document is updated after every 100
		// parsed tokens.
		doc.setAsynchronousLoadPriority(4);
		doc.setTokenThreshold(100);
		return doc;
	}
	

	private static final long serialVersionUID = 4815925079884259203L;

	

}

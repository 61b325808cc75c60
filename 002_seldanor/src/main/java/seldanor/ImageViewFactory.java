/*
 * Builds views for HTML elements, using a plain ImageView for img tags only while
 * ParsedHtmlEditorKit.currentId is 0.
 */
package seldanor;

import javax.swing.text.Element;
import javax.swing.text.StyleConstants;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.ImageView;

public class ImageViewFactory extends HTMLEditorKit.HTMLFactory implements ViewFactory {
	
	@Override
    public View create(Element elem) {
		Object name=elem.getAttributes().getAttribute(StyleConstants.NameAttribute);
    	// HTML.Tag constants are shared instances, so an identity comparison is enough. Every
    	// other element, and img whenever currentId is nonzero, goes to HTMLFactory.
    	if (ParsedHtmlEditorKit.currentId==0 && (name instanceof HTML.Tag) && (name==HTML.Tag.IMG))
    		return new ImageView(elem);
    	else
    		return super.create(elem);
    }
}

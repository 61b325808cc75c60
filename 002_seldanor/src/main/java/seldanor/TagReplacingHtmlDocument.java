/*
 * Gives an HTMLDocument a method that swaps one element's attributes under the document write
 * lock, recording the change as an undoable edit and notifying document listeners.
 */
package seldanor;

import java.util.Enumeration;

import javax.swing.event.DocumentEvent;
import javax.swing.event.UndoableEditEvent;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

public class TagReplacingHtmlDocument extends HTMLDocument {
   private static final long serialVersionUID = -5548240064576545909L;

   public TagReplacingHtmlDocument(StyleSheet styleSheet) {
      super(styleSheet);
   }

   public TagReplacingHtmlDocument() {
   }

   /**
    * Removes the element's attributes whose value does not match the given tag,
    * adds the given attributes and fires the change as an undoable edit.
    */
   public void replaceTagAttributes(Element element, AttributeSet attributeSet, HTML.Tag tag) {
      // Read once before locking; when nonzero, the loop unlocks and returns at the first
      // attribute, before anything is removed or fired.
      int currentId = ParsedHtmlEditorKit.currentId;
      if (element == null || attributeSet == null) {
         return;
      }

      try {
         // Released on both the normal path and the exception path below.
         writeLock();
         int startOffset = element.getStartOffset();
         AbstractDocument.DefaultDocumentEvent event = new AbstractDocument.DefaultDocumentEvent(startOffset,
               element.getEndOffset() - startOffset, DocumentEvent.EventType.CHANGE);
         AttributeSet copy = attributeSet.copyAttributes();
         // The edit records the element's attributes as they are now, so it must be built before
         // any of them are removed.
         event.addEdit(new DefaultStyledDocument.AttributeUndoableEdit(element, copy, false));
         MutableAttributeSet attributes = (MutableAttributeSet) element.getAttributes();
         Enumeration names = attributes.getAttributeNames();
         while (names.hasMoreElements()) {
            Object name = names.nextElement();
            Object value = attributes.getAttribute(name);
            if (currentId != 0) {
               writeUnlock();
               return;
            }

            // Example: tag "a" keeps a value whose text is "a" or "A" but removes one such as
            // "#fff"; null values stay.
            if (value != null && !value.toString().equalsIgnoreCase(tag.toString())) {
               attributes.removeAttribute(name);
            }
         }

         attributes.addAttributes(attributeSet);
         // The event is closed before it goes to change listeners and then to undo listeners.
         event.end();
         fireChangedUpdate(event);
         fireUndoableEditUpdate(new UndoableEditEvent(this, event));
      } catch (Throwable e) {
         writeUnlock();
         throw e;
      }

      writeUnlock();
   }
}

/*
 * Edits an HTML document shown in an HtmlEditorPane by working on its generated source text. A
 * method first tags the target element with a unique marker attribute or inserts marker text. It
 * then calls syncSource so the source area holds that marker, finds the marker's position with
 * indexOf, and splices the source string. The result goes back into the text pane with setText,
 * followed by another syncSource. Element lookups start at the caret and walk up through parent
 * elements. The editor, the name-to-tag map and the static strings table are shared by every
 * method.
 */
package seldanor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.HTML;

public class HtmlListEditor {

	HtmlEditorPane editor;
	/**
	 * Maps each HTML.Tag's string form to the tag, filled once by the constructor from
	 * HTML.getAllTags; getTagFor reads it and yields null for any other element name.
	 */
	Hashtable tagMap = new Hashtable();
	
	public HtmlListEditor(HtmlEditorPane editor) {
		this.editor = editor;
		HTML.Tag[] tags = HTML.getAllTags();
		for (int i = 0; i < tags.length; i++) {
			tagMap.put(tags[i].toString(), tags[i]);
		}
	}
	
	/**
	 * Inserts strings[7], value and strings[8] after the closing tag of the list item at the
	 * caret. It marks the LI, re-reads the source, locates the range and writes the spliced text
	 * back, then removes the marker attribute again. It does nothing if the caret is not inside an
	 * LI.
	 */
	public void replaceMarked(String value) {
		Element target = null;
		
		int caretOffset = editor.getCaretPosition();
		
		String text = editor.getSourceArea().getText();
		int counter = 0;
		boolean emptyLoop = true;
		String marker = null;
		// find a marker that does not occur in the text yet
		while (emptyLoop) {
			emptyLoop = false;
			marker = strings[2] + counter;
			if (text.indexOf(marker) > -1) {
				counter++;
				// Gives up without changing anything once 10001 candidates, prefix plus 0 through
				// 10000, all occur in the text; e.g. if prefix0 and prefix1 occur, the marker is
				// prefix2.
				if (counter > 10000) {
					return;
				}
				emptyLoop = true;
			}
		}
			
		target = getListItemElement();
		if (target != null) {
			// The copy gets the marker so the element's own attribute set is not modified before
			// replaceTagAttributes applies it.
			SimpleAttributeSet newAtts = new SimpleAttributeSet(target.getAttributes());
			newAtts.addAttribute(strings[1], marker);
			editor.getDocumentModel().replaceTagAttributes(target, newAtts, HTML.Tag.LI);
			editor.syncSource();
			// Re-read after syncSource, because only the regenerated source contains the marker.
			text = editor.getSourceArea().getText();
			StringBuilder buff = new StringBuilder();
			int[] range = findRange(target, text, true, marker);
			if (range == null) {
				return;
			}
			// The text is cut at range[3], the end found for the closing tag, and the single
			// character at that offset is left out of the result.
			buff.append(text.substring(0, range[3]));
			buff.append(strings[7]);
			buff.append(value);
			buff.append(strings[8]);
			buff.append(text.substring(range[3]+1, text.length()));
			editor.getTextPane().setText(buff.toString());
			editor.syncSource();
			editor.setCaretPosition(caretOffset-1);
			// Looked up again because setText rebuilt the document, so the earlier Element no
			// longer belongs to it.
			target = getListItemElement();
			if (target == null) return;
			SimpleAttributeSet unmarkedAtts = new SimpleAttributeSet(target.getAttributes());
			// withAttribute yields the LI's attributes without the marker attribute named by
			// strings[1].
			unmarkedAtts = withAttribute(unmarkedAtts, strings[1]);
			editor.getDocumentModel().replaceTagAttributes(target, unmarkedAtts, HTML.Tag.LI);
		}
	}
	
	/**
	 * Removes the element's opening tag from the source, and with end set also its matching
	 * closing tag, keeping the content between them. Example: range {10, 20, 50, 55} keeps
	 * text[0,10), text[20,50) and text[55,end). It returns without change if no tag is known for
	 * the element, no marker is free, or findRange gives null.
	 */
	public void wrapElement(Element el, boolean end) {
		if (el == null) return;
		HTML.Tag tag = getTagFor(el);
		String text = editor.getSourceArea().getText();
		int counter = 0;
		boolean emptyLoop = true;
		String marker = null;
		// find a marker that does not occur in the text yet
		while (emptyLoop) {
			emptyLoop = false;
			marker = strings[2] + counter;
			if (text.indexOf(marker) > -1) {
				counter++;
				if (counter > 10000) {
					return;
				}
				emptyLoop = true;
			}
		}
		SimpleAttributeSet newAtts = new SimpleAttributeSet(el.getAttributes());
		newAtts.addAttribute(strings[1], marker);
		editor.getDocumentModel().replaceTagAttributes(el, newAtts, tag);
		editor.syncSource();
		text = editor.getSourceArea().getText();
		StringBuilder buff = new StringBuilder();
		int[] range = findRange(el, text, end, marker);
		if (range == null) {
			return;
		}
		// Any negative index means a tag was not located, and the text is then left untouched.
		boolean invalidRange = false;
		for (int i : range) {
			if (i < 0) {
				invalidRange = true;
				break;
			}
		}
		int replaceOpenBegin = range[0];
		int replaceOpenEnd = range[1];
		if (!invalidRange) {
			if (end) {
				int replaceCloseBegin = range[2];
				int replaceCloseEnd = range[3];
				buff.append(text.substring(0, replaceOpenBegin));
				buff.append(text.substring(replaceOpenEnd, replaceCloseBegin));
				buff.append(text.substring(replaceCloseEnd, text.length()));
			} else {
				buff.append(text.substring(0, replaceOpenBegin));
				buff.append(text.substring(replaceOpenEnd, text.length()));
			}
			editor.getTextPane().setText(buff.toString());
			editor.syncSource();
		}
	}
	
	/**
	 * Locates the opening tag around the marker and, if requested, the matching closing tag,
	 * skipping closing tags that belong to nested tags of the same kind.
	 */
	private int[] findRange(Element el, String text, boolean end, String marker) {
		HTML.Tag tag = getTagFor(el);
		int[] ret;
		// Entries stay -1 when the marker or the closing tag is not found, which callers treat as
		// failure.
		ret = new int[]{-1, -1, -1, -1};
		String stag = "" + tag.toString();
		int caretOffset = text.indexOf(marker);
		if (caretOffset != -1) {
			ret[0] = text.lastIndexOf("", caretOffset);
			ret[1] = text.indexOf("", caretOffset) + 1;
		}
		if (end) {
			String closeTag = strings[0] + tag.toString() + "";
			// The closing-tag search starts past the opening tag so it cannot match anything
			// before it.
			int closeBegin = text.indexOf(closeTag, ret[1]);
			int closeEnd = closeBegin + closeTag.length();
			int j = ret[1];
			while (true) {
				// count opening tags of the same kind before the current closing tag
				int nestedDepth = 0;
				boolean opened = true;
				while (opened) {
					opened = false;
					// Each occurrence of the tag name between j and the current closing tag counts
					// as one nested opening; j moves past it so the next count does not see it
					// again.
					int index = text.indexOf(stag, j);
					if (index > 0 && index < closeBegin) {
						nestedDepth++;
						opened = true;
						j = index + stag.length();
					}
				}
				if (nestedDepth == 0) {
					if (closeBegin < 0 | closeEnd < 0) {
						return null;
					}
					ret[2] = closeBegin;
					ret[3] = closeEnd;
					return ret;
				}
				// skip one closing tag per nested opening tag
				for (int k = 1; k <= nestedDepth; k++) {
					closeBegin = text.indexOf(closeTag, closeEnd);
					closeEnd = closeBegin + closeTag.length();
				}
			}
		}
		return ret;
	}
	
	/**
	 * Walks from the paragraph element at the caret up through its parents, comparing names
	 * case-insensitively. It returns true at the first match and false on reaching an element
	 * named strings[3].
	 */
	public boolean isInsideTag(HTML.Tag tag) {
		Element current = editor.getDocumentModel().getParagraphElement(editor.getCaretPosition());
		String field = tag.toString();
		boolean condition = current.getName().equalsIgnoreCase(tag.toString());
		while (!condition) {
			current = current.getParentElement();
			condition = current.getName().equalsIgnoreCase(field);
			if (!condition && current.getName().equalsIgnoreCase(strings[3])) {
				return false;
			}
		}
		return condition;
	}

	/**
	 * Returns the tag from tags that matches the nearest enclosing element at the caret, or null
	 * if none matches below an element named strings[3]. If tags repeats a name, the first entry
	 * with it wins, because indexOf finds the first.
	 */
	public HTML.Tag findEnclosingTag(HTML.Tag[] tags) {
		ArrayList<String> sTags = new ArrayList<String>(tags.length);
		for (int i = 0; i < tags.length; i++) {
			sTags.add(tags[i].toString().toLowerCase());
		}
		Element current = editor.getDocumentModel().getParagraphElement(editor.getCaretPosition());
		while (!current.getName().equalsIgnoreCase(strings[3])) {
			int index = sTags.indexOf(current.getName().toLowerCase());
			if (index >= 0) {
				return tags[index];
			}
			current = current.getParentElement();
		}
		return null;
	}
	
	/**
	 * Starts at the character element under the caret and checks it and its ancestors for the LI
	 * name. It returns the first LI found, or null once the walk reaches the html element.
	 */
	public Element getListItemElement() {
		Element ret = null;
		String field = HTML.Tag.LI.toString();
		HTML.Tag htmlTag = HTML.Tag.HTML;
		Element el = editor.getDocumentModel().getCharacterElement(editor.getCaretPosition());
		boolean iterate = true;
		while (iterate) {
			if (field.equals(el.getName())) {
				ret = el;
				iterate = false;
				break;
			}
			el = el.getParentElement();
			if (el.getName() == htmlTag.toString()) {
				iterate = false;
			}
		}
		return ret;
	}
	
	/**
	 * The one-entry set pairs name with strings[6]; in mergeAttributes that pairing drops any
	 * attribute of atts with the same name, so the result is atts without it.
	 */
	public SimpleAttributeSet withAttribute(SimpleAttributeSet atts, String name) {
		SimpleAttributeSet att = new SimpleAttributeSet();
		att.addAttribute(name, strings[6]);
		return mergeAttributes(atts, att);
	}
	
	/**
	 * Returns a copy of first as string keys and values, never adding entries from second. Entries
	 * named strings[5] or strings[4] are always dropped. Entries that second matches are dropped
	 * as well, as described in the next comment. It returns null if an attribute key or value
	 * enumeration throws ClassCastException.
	 */
	public SimpleAttributeSet mergeAttributes(SimpleAttributeSet first, SimpleAttributeSet second) {
		SimpleAttributeSet ret = new SimpleAttributeSet();
		try {
		String[] aNames;
		String[] aValues;
		aNames = new String[first.getAttributeCount()];
		aValues = new String[first.getAttributeCount()];
		int i = 0;
		for (Enumeration e = first.getAttributeNames(); e.hasMoreElements(); i++) {
			Object key = e.nextElement();
			aNames[i] = key.toString();
			aValues[i] = first.getAttribute(key).toString();
		}
		String[] bNames;
		String[] bValues;
		bNames = new String[second.getAttributeCount()];
		bValues = new String[second.getAttributeCount()];
		i = 0;
		for (Enumeration e = second.getAttributeNames(); e.hasMoreElements(); i++) {
			bNames[i] = e.nextElement().toString();
			bValues[i] = second.getAttribute(bNames[i]).toString();
		}
		for (i = 0; i < aNames.length; i++) {
			boolean found = false;
			found = aNames[i].equals(strings[5]) ? true : aNames[i].equals(strings[4]) ? true : found;
			for (int j = 0; !found & j < bNames.length; j++) {
				// If second's name is strings[6], a first entry matches on an equal value.
				// Otherwise a first entry matches on an equal name when second's value is
				// strings[6] or the values are equal.
				found = bNames[j].equals(strings[6]) ? 
						aValues[i].toString().equals(bValues[j].toString()) ? true : found
						: aNames[i].toString().equals(bNames[j].toString()) ? 
								bValues[j].equals(strings[6]) ? 
										true : aValues[i].toString().equals(bValues[j].toString()) ? 
												true : found : found;
			}
			if (!found) {
				ret.addAttribute(aNames[i].toString(), aValues[i].toString());
			}
		}
		} catch (ClassCastException fail) {
			return null;
		}
		
		return ret;
	}
	
	public HTML.Tag getTagFor(Element el) {
		return tagMap.containsKey(el.getName()) ? (HTML.Tag) tagMap.get(el.getName()) : null;
	}
	
	/**
	 * Builds marker strings that do not yet occur in the source text, one per index.
	 * @param amount the number of markers to build
	 * @return null or the marker strings with the given indexes appended
	 */
	public String[] findMarkers(int amount) {
		// Syncs first so markers are checked against the current source.
		editor.syncSource();
		String[] ret = new String[amount];
		String text = editor.getSourceArea().getText();
		int markerCounter = 0;
		while (markerCounter < amount) {
			int counter = 0;
			boolean emptyLoop = true;
			String marker = null;
			while (emptyLoop) {
				emptyLoop = false;
				// Example: counter 0 and markerCounter 1 give strings[15] followed by "01". A
				// marker is retried with a higher counter while it occurs in the text; if any
				// index needs more than 10000 retries, the whole result is null.
				marker = strings[15] + counter + "" + markerCounter;
				if (text.indexOf(marker) > -1) {
					counter++;
					if (counter > 10000) {
						return null;
					}
					emptyLoop = true;
				}
			}
			ret[markerCounter] = marker;
			markerCounter++;
		}
		return ret;
	}
	
	/**
	 * Places one marker at each end of the selection in the model, then rebuilds the source with
	 * the markers removed and only stripMarkers output kept between them.
	 */
	public void wrapSelection() throws BadLocationException {
		JTextPane editor = this.editor.getTextPane();
		JTextArea backingArea = this.editor.getSourceArea();
		TagReplacingHtmlDocument model = this.editor.getDocumentModel();
		int selectStart = editor.getSelectionStart();
		int selectEnd = editor.getSelectionEnd();
		String[] markers = findMarkers(2);
		if (markers != null) {
			model.insertString(selectStart, markers[0], null);
			// The end offset shifts by the first marker's length, because inserting it moved the
			// selection end.
			model.insertString(selectEnd + markers[0].length(), markers[1], null);
			this.editor.syncSource();
		} else return;
		int rStart = backingArea.getText().indexOf(markers[0]);
		int rEnd = backingArea.getText().indexOf(markers[1]);
		if (rStart != -1 && rEnd != -1) {
			String text = "";
			text += backingArea.getText().substring(0, rStart);
			text += backingArea.getText().substring(rStart + markers[0].length(), rEnd);
			text += backingArea.getText().substring(rEnd + markers[1].length(), backingArea.getText().length());
			// Once the first marker is cut out, the end of the selected span moves left by its
			// length. Example: rStart 5, rEnd 25 and a marker length of 8 give the span [5, 17).
			int removeEnd = rEnd - markers[0].length();
			String rElement = "" + text.substring(0, rStart);
			rElement += stripMarkers(text.substring(rStart, removeEnd));
			rElement += text.substring(removeEnd, text.length());
			this.editor.getTextPane().setText(rElement);
			this.editor.syncSource();
		}
	}
	
	/**
	 * Collects, for each occurrence of the searched strings, the text from that
	 * occurrence up to the following delimiter.
	 */
	private String stripMarkers(String text) {
		StringBuilder ret = new StringBuilder();
		boolean done = false;
		int lastStart = -1;
		while (!done) {
			// Each pass searches from one past the previous match; the first pass starts at 0
			// because lastStart begins at -1.
			lastStart++;
			int[] maxima = new int[]{
				text.indexOf(strings[14], lastStart), 
				text.indexOf(strings[9], lastStart), 
				text.indexOf(strings[11], lastStart), 
				text.indexOf(strings[13], lastStart), 
				text.indexOf(strings[12], lastStart), 
				text.indexOf(strings[10], lastStart)
			};
			// Sorting puts the -1 results of strings not found first, so the first non-negative
			// entry is the nearest occurrence.
			Arrays.sort(maxima);
			lastStart = -1;
			// nearest occurrence
			for (int i = 0; i < maxima.length; i++) {
				if (maxima[i] >= 0) {
					lastStart = maxima[i];
					break;
				}
			}
			if (lastStart != -1) {
				ret.append(text.substring(lastStart, text.indexOf("", lastStart) + 1));
			}
			// The loop ends on the first pass that finds none of the searched strings.
			done = lastStart == -1 ? true : done;
		}
		return ret.toString();
	}
	
  
  static {
	   
		// Fills the 16-entry strings table once, at class load. Each pass transforms the
		// characters of s, interns the result and stores it in slot. It then sets the next slot,
		// the next s and the next state. State -1 fills slot 0, state k fills slot k+1, and state
		// 14 fills slot 15 and leaves the loop.
		java.lang.String [] decoded = new java.lang.String[16];
		java.lang.String [] target = decoded;
		int slot = 0;
		java.lang.String s = "";
		int state = -1;
		while (true) {
			int current = state;
			int keyIndex = 0;
			char[] chars = s.toCharArray();
			// The body runs only for a non-empty s; the do-while visits each character once and
			// the break ends the loop.
			for (int i = keyIndex, len = chars.length; len > 0 ? true : false;) {
				do {
					// The XOR key cycles through five values by position: positions 0 and 5 both
					// use 13, position 4 uses 107.
					chars[i] ^= (keyIndex % 5 == 0 ? 13 : keyIndex % 5 == 1 ? 15 : keyIndex % 5 == 2 ? 9 : keyIndex % 5 == 3 ? 20 : 107);
					keyIndex++;
				}while (i++ != len - 1);
				break;
			}
			java.lang.String plain = new java.lang.String(chars).intern();
			if (current == 0) {
				target[slot] = plain;
				target = decoded;
				slot = 2;
				s = "";
				state = 1;
				continue;
			}
			if (current == 1) {
				target[slot] = plain;
				target = decoded;
				slot = 3;
				s = "\u0065\u007b\u0064\u0078"; // html
				state = 2;
				continue;
			}
			if (current == 2) {
				target[slot] = plain;
				target = decoded;
				slot = 4;
				s = "";
				state = 3;
				continue;
			}
			if (current == 3) {
				target[slot] = plain;
				target = decoded;
				slot = 5;
				s = "";
				state = 4;
				continue;
			}
			if (current == 4) {
				target[slot] = plain;
				target = decoded;
				slot = 6;
				s = "";
				state = 5;
				continue;
			}
			if (current == 5) {
				target[slot] = plain;
				target = decoded;
				slot = 7;
				s = "";
				state = 6;
				continue;
			}
			if (current == 6) {
				target[slot] = plain;
				target = decoded;
				slot = 8;
				s = "";
				state = 7;
				continue;
			}
			if (current == 7) {
				target[slot] = plain;
				target = decoded;
				slot = 9;
				s = "";
				state = 8;
				continue;
			}
			if (current == 8) {
				target[slot] = plain;
				target = decoded;
				slot = 10;
				s = "";
				state = 9;
				continue;
			}
			if (current == 9) {
				target[slot] = plain;
				target = decoded;
				slot = 11;
				s = "";
				state = 10;
				continue;
			}
			if (current == 10) {
				target[slot] = plain;
				target = decoded;
				slot = 12;
				s = "";
				state = 11;
				continue;
			}
			if (current == 11) {
				target[slot] = plain;
				target = decoded;
				slot = 13;
				s = "";
				state = 12;
				continue;
			}
			if (current == 12) {
				target[slot] = plain;
				target = decoded;
				slot = 14;
				s = "";
				state = 13;
				continue;
			}
			if (current == 13) {
				target[slot] = plain;
				target = decoded;
				slot = 15;
				s = "";
				state = 14;
				continue;
			}
			if (current == 14) {
				target[slot] = plain;
				break;
			}
			target[slot] = plain;
			target = decoded;
			slot = 1;
			s = "";
			state = 0;
		}
		strings = target;			 
  }
	
  /**
   * Lookup table of strings used by every method, indexed by the fixed slot order of the static
   * initializer.
   */
  private static final java.lang.String [] strings;
  
}

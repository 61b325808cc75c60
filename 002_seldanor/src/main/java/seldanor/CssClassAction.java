/*
 * Styled-text action that applies the CSS class chosen in a combo box to text in an HTML editor
 * pane. It reads the selected item and wraps it as the class attribute of a FONT tag. That tag is
 * added to the kit's input attributes and applied to the selected characters. With active false,
 * it first returns early in several cases: the action is disabled, no editor pane is found, no
 * item is selected, or the item equals the localized string for strings[2].
 */
package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;

public class CssClassAction extends StyledEditorKit.StyledTextAction {

    private static final long serialVersionUID = 5611462070099293349L;
    JComboBox combo;
    private static final String[] strings = new String[] { decode(""), decode(""), decode("") };

    /** Undoes the XOR masking of the string constants. */
    private static String decode(String s)
    {
    	char[] chars = s.toCharArray();
    	for (int i = 0; i < chars.length; i++) {
    		int k;
    		switch (i % 5) {
    			case 0:
    				k = 57;
    				break;
    			case 1:
    				k = 25;
    				break;
    			case 2:
    				k = 43;
    				break;
    			case 3:
    				k = 70;
    				break;
    			default:
    				k = 74;
    				break;
    		}
    		chars[i] = (char) (chars[i] ^ k);
    	}
    	return new String(chars).intern();
    }

    public CssClassAction(JComboBox cb) {
        super(strings[0]);
        this.combo = cb;
    }

    public static boolean active;

    public void actionPerformed(ActionEvent e)
    {
		if (!active) {
			if (!isEnabled())
				return;

		}

        JEditorPane editor = getEditor(e);
        if (!active) {
		     if (editor == null) {
				return;
		     }
		}
        String cssClass = (String) combo.getSelectedItem();
        if (!active) {
		     if (cssClass == null) {
				return;
		     }
		}
        boolean replacedAttr = cssClass.equals(Localizer.getString(strings[2]));
        if (!active) {
		    if (replacedAttr) {
				return;
		    }
        }

        SimpleAttributeSet attrs = new SimpleAttributeSet();
        attrs.addAttribute(HTML.Attribute.CLASS, cssClass);
        MutableAttributeSet fontAttrs = new SimpleAttributeSet();
        fontAttrs.addAttribute(HTML.Tag.FONT, attrs);
        HTMLEditorKit kit =
            (HTMLEditorKit) editor.getEditorKitForContentType(strings[1]);
        // Updating the input attributes makes text typed later at the caret carry the class even
        // when nothing is selected.
        kit.getInputAttributes().addAttributes(fontAttrs);
        // With active false, replacedAttr is false by this point, so the class is merged into the
        // existing character attributes rather than replacing them.
        setCharacterAttributes(editor, fontAttrs, replacedAttr);
    }
}

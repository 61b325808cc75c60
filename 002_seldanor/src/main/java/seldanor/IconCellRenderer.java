/*
 * Renders a table cell's Boolean value as one of four icons, chosen by the value and by whether
 * the table is enabled. The static initializer decodes the icon resource names once into the
 * strings table. Each render then loads the chosen icon through getClass().getResource, so the
 * name resolves relative to this class.
 */
package seldanor;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTable;

class IconCellRenderer extends TableRowRenderer {
	
    public IconCellRenderer() {
        super();
        setHorizontalAlignment(CENTER);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean isFocused, int r, int c) {
        // The real value is not passed to the base renderer. An empty string and false for focus
        // go up instead, and the icon set below carries the cell's state.
        super.getTableCellRendererComponent(table, "", isSelected, false,r,c);
        // a missing value is shown like false
        boolean active = value != null && (boolean) value; 
        // A value that is neither null nor a Boolean fails the cast above. The index is chosen as
        // follows: true and enabled gives 3, true and disabled gives 2, false and enabled gives 1,
        // false and disabled gives 0.
        if (active && table.isEnabled())
            setIcon(new ImageIcon(getClass().getResource(strings[3])));
        else
        if (active) 
            setIcon(new ImageIcon(getClass().getResource(strings[2])));
        else
        if (table.isEnabled())
            setIcon(new ImageIcon(getClass().getResource(strings[1])));
        else
            setIcon(new ImageIcon(getClass().getResource(strings[0])));
        
        return this;
    }

    private static final String[] strings = new String[4];
    
    // XOR-decode the string table
    static {
        String[] slist = strings;
        int si = 0;
        String str = "\u0069\u004d\u0075\u0061\u001c\u0025\u0051\u007a\u0068"; // "blank.png"
        int state = -1;
        // The loop walks a small state machine that fills the four slots in order: state -1 writes
        // slot 0, state 0 writes slot 1, state 1 writes slot 2, and state 2 writes slot 3 and
        // exits. Slots 0 and 1 are decoded from the same literal, as are slots 2 and 3, so enabled
        // and disabled tables get the same resource for each value.
        while (true) {
            int xstate = state;
            char[] chars = str.toCharArray();
            int len = chars.length;
            int idx = 0;
            char key = 0;
            for (; idx < len; idx++) {
                switch (idx % 5) {
                    case 0 : key = (char) 11; break;
                    case 1 : key = (char) 33; break;
                    case 2 : key = (char) 20; break;
                    case 3 : key = (char) 15; break;
                    default : key = (char) 119;
                }
                chars[idx] = (char) (chars[idx] ^ key);
            }
            String newstr = new String(chars).intern();
            switch( xstate ) {
            case 0:
            	slist[si] = newstr;
                slist = strings;
                si = 2;
                str = "\u0066\u0040\u0066\u0064\u0059\u007b\u004f\u0073"; // "mark.png"
                state = 1; continue;
            case 1:
            	slist[si] = newstr;
                slist = strings;
                si = 3;
                str = "\u0066\u0040\u0066\u0064\u0059\u007b\u004f\u0073"; // "mark.png"
                state = 2; continue;
            case 2:
            	slist[si] = newstr;
                break;
            default:
            	slist[si] = newstr;
                slist = strings;
                si = 1;
                str = "\u0069\u004d\u0075\u0061\u001c\u0025\u0051\u007a\u0068"; // "blank.png"
                state = 0; continue;
            }
            break;
        }
    }
}

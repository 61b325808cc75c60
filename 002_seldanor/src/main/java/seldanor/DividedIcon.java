/*
 * Draws a caller's icon followed by a shared drop-down arrow icon as one Swing Icon, with a
 * 6-pixel gap between them and, if requested, a two-tone vertical divider just right of the first
 * icon. The arrow icon is held statically on ActionButton and is loaded from a class resource by
 * the first instance built while AppLogger.suspended is zero. Width and height are recomputed from
 * both icons on every call, so that shared arrow icon must already be set before painting or
 * measuring.
 */
package seldanor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.UIManager;

class DividedIcon implements Icon {
    private Icon icon;
    private boolean showDivider;
    /**
     * Indexes 0 and 1 are the UIManager keys for the divider's low and high colours, and index 2
     * is the resource path of the arrow image.
     */
    private static final String[] strings = {decode(""), decode(""), decode("")};

    public DividedIcon(Icon icon, boolean showDivider) {
        if (AppLogger.suspended == 0) {
            if (ActionButton.getDropDownIcon() == null) {
                ActionButton.setDropDownIcon(new ImageIcon(getClass().getResource(strings[2])));
            }
            this.icon = icon;
            this.showDivider = showDivider;
        }
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        int suspended = AppLogger.suspended;
        int iconHeight = getIconHeight();
        // Both icons are centred vertically in the combined height: for a height of 16 and an icon
        // 12 tall, the y offset is (16 - 12) / 2 = 2.
        this.icon.paintIcon(c, g, x, y + (iconHeight - this.icon.getIconHeight()) / 2);
        ActionButton.getDropDownIcon().paintIcon(c, g, x + 6 + this.icon.getIconWidth(), y + (iconHeight - ActionButton.getDropDownIcon().getIconHeight()) / 2);
        if (this.showDivider) {
            Color dividerHigh = UIManager.getColor(strings[1]);
            Color dividerLow = UIManager.getColor(strings[0]);
            // A nonzero suspended count keeps the looked-up high colour and replaces only the low
            // one, so if that high colour is null the check below skips the divider.
            if (suspended != 0) {
                dividerLow = c.getBackground().darker();
            } else if (null == dividerHigh || null == dividerLow) {
                // a missing UI colour replaces both with shades of the background
                dividerHigh = c.getBackground().brighter();
                dividerLow = c.getBackground().darker();
            }
            if (null != dividerHigh) {
                g.setColor(dividerHigh);
                g.drawLine(x + this.icon.getIconWidth() + 1, y, x + this.icon.getIconWidth() + 1, y + getIconHeight());
                g.setColor(dividerLow);
                g.drawLine(x + this.icon.getIconWidth() + 2, y, x + this.icon.getIconWidth() + 2, y + getIconHeight());
            }
        }
    }

    public int getIconWidth() {
        // For example, a 16-pixel icon and a 7-pixel arrow give 16 + 6 + 7 = 29.
        return this.icon.getIconWidth() + 6 + ActionButton.getDropDownIcon().getIconWidth();
    }

    public int getIconHeight() {
        return Math.max(this.icon.getIconHeight(), ActionButton.getDropDownIcon().getIconHeight());
    }

    // strings are stored XOR-encoded
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 28;
                    break;
                case 1:
                    key = 43;
                    break;
                case 2:
                    key = 51;
                    break;
                case 3:
                    key = 109;
                    break;
                default:
                    key = 20;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        return new String(chars).intern();
    }
}

/*
 * Corrects where a combo box's popup appears: a listener on the popup reports each showing to
 * onPopupShown, which acts only when the popup's class name starts with "apple.laf". It then puts
 * the popup below the box, or above it when below would pass the bottom of the usable screen area.
 */
package seldanor;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;

final class AquaLnFPopupLocationFix {

    final JComboBox comboBox;

    private AquaLnFPopupLocationFix(JComboBox comboBox) {
        this.comboBox = comboBox;
        // The popup is taken as the UI's first accessible child; the cast throws if that child is
        // not a JPopupMenu.
        JPopupMenu popup = (JPopupMenu) comboBox.getUI().getAccessibleChild(comboBox, 0);
        popup.addPopupMenuListener(new PopupVisibilityListener(this, null));
    }

    static AquaLnFPopupLocationFix apply(JComboBox comboBox) {
        return new AquaLnFPopupLocationFix(comboBox);
    }

    static void onPopupShown(AquaLnFPopupLocationFix state, JComponent popup) {
        // only Apple's aqua look and feel places the popup wrongly
        if (popup.getClass().getName().indexOf("apple.laf") != 0) {
            return;
        }
        Point location = state.comboBox.getLocationOnScreen();
        int y = location.y + state.comboBox.getHeight();
        Rectangle screen = new ScreenBounds(state.comboBox).getUsableBounds();
        int height = popup.getPreferredSize().height;
        // Example: box bottom at y 900, popup 200 high, usable area ending at 1050: 1100 exceeds
        // it, so the popup goes to the box's top minus 200.
        if (y + height > screen.y + screen.height) {
            y = location.y - height;
        }
        popup.setLocation(location.x, y);
    }
}

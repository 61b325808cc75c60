/*
 * Tells the Aqua popup location handler whenever a popup menu is about to be shown, passing the
 * menu as a JComponent; cancel and hide events are ignored.
 */
package seldanor;

import javax.swing.JComponent;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupVisibilityListener implements PopupMenuListener {
    final AquaLnFPopupLocationFix state;

    private PopupVisibilityListener(AquaLnFPopupLocationFix state) {
        this.state = state;
    }

    public void popupMenuCanceled(PopupMenuEvent event) {}

    public void popupMenuWillBecomeInvisible(PopupMenuEvent event) {}

    public void popupMenuWillBecomeVisible(PopupMenuEvent event) {
        // The event source must be a JComponent, otherwise this cast throws ClassCastException.
        JComponent source = (JComponent)event.getSource();
        AquaLnFPopupLocationFix.onPopupShown(this.state, source);
    }

    /**
     * The holder argument is not read; this constructor only delegates to the private one.
     */
    PopupVisibilityListener(AquaLnFPopupLocationFix state, NoOpHolder holder) {
        this(state);
    }
}

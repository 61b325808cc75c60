/*
 * Mouse listener that hands entering and exiting events, with the dialog it was made for, to
 * ConfigDialog's static showHandCursor and clearCursor.
 */
package seldanor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Shows the hand cursor over the dialog's link. */
class LinkCursorListener extends MouseAdapter {

    final ConfigDialog owner;

    LinkCursorListener(ConfigDialog owner) {
        this.owner = owner;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        ConfigDialog.showHandCursor(owner, e);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        ConfigDialog.clearCursor(owner, e);
    }
}

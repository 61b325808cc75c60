package seldanor;

import javax.swing.JComponent;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupVisibilityListener implements PopupMenuListener {
    final DisplayState state;

    private PopupVisibilityListener(DisplayState state) {
        this.state = state;
    }

    public void popupMenuCanceled(PopupMenuEvent event) {}

    public void popupMenuWillBecomeInvisible(PopupMenuEvent event) {}

    public void popupMenuWillBecomeVisible(PopupMenuEvent event) {
        JComponent source = (JComponent)event.getSource();
        DisplayState.onPopupShown(this.state, source);
    }

    PopupVisibilityListener(DisplayState state, NoOpHolder holder) {
        this(state);
    }
}

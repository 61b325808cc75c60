package seldanor;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

/**
 * The picture the image viewer shows. A change is told on the property bus as "image", which the open viewers follow.
 */
class ImageViewerState {

    /**
     * There is one shared instance, and getInstance always returns it.
     */
    private static final ImageViewerState instance = new ImageViewerState();

    /** The picture, or null. */
    Image current;
    /** The viewer's button that the keyboard actions press (ClickAction, TriggerButtonAction), and its status field. */
    AbstractButton button;
    JTextField statusField;
    /** The picture changed since it was shown. */
    boolean dirty;

    static ImageViewerState getInstance() {
        return instance;
    }

    void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /** Forgets the picture. */
    void clear() {
        // clear neither notifies the viewers nor changes dirty. Call update(true) to notify.
        current = null;
    }

    /** Tells the viewers that the picture changed, if it did. */
    void update(boolean changed) {
        if (changed) {
            // The viewers receive current, which is null after clear.
            PropertyBroker.getInstance().firePropertyChange(this, "image", current);
        }
    }
}

package seldanor;

/**
 * The picture the image viewer shows. A change is told on the property bus as "image", which the open viewers follow.
 */
class AppState {

    private static final AppState instance = new AppState();

    /** The picture, or null. */
    Image current;

    static AppState getInstance() {
        return instance;
    }

    /** Forgets the picture. */
    void clear() {
        current = null;
    }

    /** Tells the viewers that the picture changed, if it did. */
    void update(boolean changed) {
        if (changed) {
            PropertyBroker.getInstance().firePropertyChange(this, "image", current);
        }
    }
}

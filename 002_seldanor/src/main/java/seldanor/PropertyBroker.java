/*
 * A single shared PropertyChangeSupport through which windows subscribe to property names and
 * broadcast new values; a listener hears only the name it was added for.
 */
package seldanor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * The program's bus of named property changes between its windows.
 */
class PropertyBroker {

    private static final PropertyBroker instance = new PropertyBroker();

    private final PropertyChangeSupport support = new PropertyChangeSupport(this);

    static PropertyBroker getInstance() {
        return instance;
    }

    void addListener(String name, PropertyChangeListener listener) {
        support.addPropertyChangeListener(name, listener);
    }

    void removeListener(String name, PropertyChangeListener listener) {
        support.removePropertyChangeListener(name, listener);
    }

    void firePropertyChange(Object source, String name, Object value) {
        // The old value is always null, so PropertyChangeSupport never drops the event as
        // unchanged: every call reaches the listeners, even when the value repeats.
        support.firePropertyChange(new PropertyChangeEvent(source, name, null, value));
    }
}

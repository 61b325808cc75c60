/*
 * A PropertyChangeListener subtype that adds no members of its own.
 */
package seldanor;

import java.beans.PropertyChangeListener;

public interface AppPropertyListener extends PropertyChangeListener {
}

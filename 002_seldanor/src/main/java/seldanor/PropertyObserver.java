/*
 * A marker subtype of PropertyChangeListener that adds no methods of its own.
 */
package seldanor;

import java.beans.PropertyChangeListener;

interface PropertyObserver extends PropertyChangeListener {
}

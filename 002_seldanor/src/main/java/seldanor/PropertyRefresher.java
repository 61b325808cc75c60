/*
 * On every property change, makes the owning ChartModel recalculate first and then refresh its
 * view.
 */
package seldanor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PropertyRefresher implements PropertyChangeListener {

    public void propertyChange(PropertyChangeEvent propertychangeevent) {
        owner.recalculate();
        owner.refreshView();
    }

    final ChartModel owner;

    PropertyRefresher(ChartModel chartmodel) {
        owner = chartmodel;
    }
}

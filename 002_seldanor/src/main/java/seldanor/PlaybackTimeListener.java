/*
 * Reacts to time changes from two sources by updating the action controller's value field.
 */
package seldanor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PlaybackTimeListener implements PropertyChangeListener {
   final ActionController2 owner;

		PlaybackTimeListener(ActionController2 owner) {
			this.owner = owner;
		}

		public void propertyChange(PropertyChangeEvent e) {
			// A chart change selects only the custom-value button and passes the time to both the
			// field and the profile window. A main-window change updates just the field.
			if (e.getSource() instanceof ChartModel) {
				owner.exitButton.setSelected(false);
				owner.openingButton.setSelected(false);
				owner.landingButton.setSelected(false);
				owner.customValueButton.setSelected(true);
				owner.valueField.setValue((Double) e.getNewValue());
				owner.profileWindow.applyValue((Double) e.getNewValue());
			} else if (e.getSource() instanceof MainWindow2) {
				owner.valueField.setValue((Double) e.getNewValue());
			}
		}
	}

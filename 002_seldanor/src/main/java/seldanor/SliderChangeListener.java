package seldanor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderChangeListener implements ChangeListener {
   final ParameterFrame owner;

		SliderChangeListener(ParameterFrame owner) {
			this.owner = owner;
		}

		public void stateChanged(ChangeEvent e) {
			ParameterFrame.forwardSecondMaxChanged(owner, e);
		}
	}

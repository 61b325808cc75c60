/*
 * Hands each change event from its source to the static ParameterFrame.forwardFirstSpinnerChanged,
 * together with the owning frame.
 */
package seldanor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ParameterFrameFirstSpinnerListener implements ChangeListener {
   final ParameterFrame owner;

		ParameterFrameFirstSpinnerListener(ParameterFrame owner) {
			this.owner = owner;
		}

		public void stateChanged(ChangeEvent e) {
			ParameterFrame.forwardFirstSpinnerChanged(owner, e);
		}
	}

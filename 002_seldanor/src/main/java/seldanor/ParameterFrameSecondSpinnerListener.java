/*
 * Forwards each change event, along with its ParameterFrame owner, to ParameterFrame's static
 * forwardSecondSpinnerChanged method.
 */
package seldanor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ParameterFrameSecondSpinnerListener implements ChangeListener {
	final ParameterFrame owner;
	ParameterFrameSecondSpinnerListener(ParameterFrame owner) {
		this.owner = owner;
	}
	@Override
	public void stateChanged(ChangeEvent e) {
		ParameterFrame.forwardSecondSpinnerChanged(owner, e);
	}
}

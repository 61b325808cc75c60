/*
 * Swing change listener that hands each state-change event, together with its ParameterFrame, to
 * the static ParameterFrame.forwardThirdMaxChanged.
 */
package seldanor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ChangeEventListener
implements ChangeListener {

	final ParameterFrame owner;

	ChangeEventListener(ParameterFrame owner) {
		this.owner = owner;
	}

	@Override
	public void stateChanged(ChangeEvent ev) {
		ParameterFrame.forwardThirdMaxChanged(this.owner, ev);
	}
}

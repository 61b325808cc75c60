package seldanor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards spinner change events to the parameter frame.
 */
class ParameterSpinnerListener implements ChangeListener {

	/** The owner. */
	final ParameterFrame owner;

	/**
	 * Instantiates a new parameter spinner listener.
	 *
	 * @param owner the owner
	 */
	ParameterSpinnerListener(ParameterFrame owner) {
		this.owner = owner;
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
	 */
	@Override
	public void stateChanged(ChangeEvent e) {
		owner.onSecondMaxChanged(e);
	}

}

package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each reset action, with its target frame, to MovieFrame.dispatchReset.
 */
class MovieFrameResetListener implements ActionListener
{	public void actionPerformed(final ActionEvent event) {
		MovieFrame.dispatchReset(target, event);
	}

	MovieFrameResetListener(final MovieFrame target) {
		this.target = target;
	}

	final MovieFrame target;
}

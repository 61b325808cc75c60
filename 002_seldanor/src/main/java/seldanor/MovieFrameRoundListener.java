package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each round action, with its frame, to MovieFrame.dispatchRound.
 */
class MovieFrameRoundListener
implements ActionListener {

	final MovieFrame owner;

	MovieFrameRoundListener(MovieFrame win) {
		this.owner = win;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		MovieFrame.dispatchRound(this.owner, evt);
	}
}

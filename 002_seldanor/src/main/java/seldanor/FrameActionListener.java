/*
 * Action listener that passes every action event, together with its AppContext, to the static
 * AppContext.dispatchAction.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameActionListener
implements ActionListener {

	final AppContext owner;

	FrameActionListener(AppContext ctx) {
		this.owner = ctx;
	}

	@Override
	public void actionPerformed(ActionEvent ev) {
		AppContext.dispatchAction(this.owner, ev);
	}
}

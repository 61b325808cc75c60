package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Sets the owner's dirty flag and shuts it down.
 */
@SuppressWarnings("unused")
class MovieFrameEscapeAction extends AbstractAction{
	
	final MovieFrame owner;

	MovieFrameEscapeAction(MovieFrame owner){
		this.owner=owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		// The flag is set first, so shutdown already sees the frame as dirty.
		owner.dirty=true;
		owner.shutdown();
	}

}

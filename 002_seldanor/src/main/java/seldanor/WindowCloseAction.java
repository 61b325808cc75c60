/*
 * Action that marks the main frame dirty, then sends it a synthetic WINDOW_CLOSING event through
 * MainFrame's static forwarder.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;

    class WindowCloseAction extends AbstractAction {
	final MainFrame owner;
	WindowCloseAction(MainFrame owner) {
	    super();
	    this.owner = owner;
	}	    
	@Override
	public void actionPerformed(ActionEvent e) {
	    // Set before forwarding, so anything the forwarder runs already sees dirty as true.
	    owner.dirty = true;
	    MainFrame.forwardWindowEvent(
		owner,
		new WindowEvent(owner, WindowEvent.WINDOW_CLOSING)
	    );
	}
    }

/*
 * Swing action that, when fired, builds a fresh event and passes it with the owner window to
 * ApplicationWindow's static handleAction.
 */
package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

    class CommandAction extends AbstractAction {
	final ApplicationWindow owner;
	CommandAction(ApplicationWindow owner) {
	    super();
	    this.owner = owner;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
	    // The incoming event is ignored; the new event uses the owner's source component as
	    // source, id 0, and that component's action command.
	    ApplicationWindow.handleAction(
		owner, 
		new ActionEvent(
		    ApplicationWindow.getSourceComponent(owner),
		    0,
		    ApplicationWindow.getSourceComponent(owner).getActionCommand()
		)
	    );
	}
    }

package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action that delegates to its owning {@link MainWindow2}.
 */
class ForwardAction extends AbstractAction {
	
	final MainWindow2 owner;

	ForwardAction(MainWindow2 owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Invokes the {@link MainWindow2#forward()} method.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		owner.forward();
	}

}

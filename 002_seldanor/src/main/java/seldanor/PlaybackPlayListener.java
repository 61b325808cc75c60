/*
 * Forwards every action event to the static ActionController2.forwardAction, together with the
 * controller given at construction.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlaybackPlayListener implements ActionListener
{

	final ActionController2 owner;

	PlaybackPlayListener(ActionController2 actioncontroller2)
    {
		owner = actioncontroller2;
    }

	public void actionPerformed(ActionEvent ae) {

        ActionController2.forwardAction(owner, ae);

    }

}

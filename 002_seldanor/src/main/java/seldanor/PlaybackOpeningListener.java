/*
 * Hands item state changes to the static ActionController2.onItemStateChanged, together with the
 * controller stored in target.
 */
package seldanor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PlaybackOpeningListener implements ItemListener
{	public void itemStateChanged(final ItemEvent e) {
		ActionController2.onItemStateChanged(target, e);
	}

	PlaybackOpeningListener(final ActionController2 actcont) {
		super();
		this.target = actcont;
	}

	final ActionController2 target;

}

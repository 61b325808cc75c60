/*
 * Clears the owner panel's tree selection when its tree loses focus; gaining focus, or focus lost
 * by other components, does nothing.
 */
package seldanor;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class InputFocusListener implements FocusListener {
   final NavigationTreePanel owner;
   InputFocusListener(NavigationTreePanel owner) {
      this.owner = owner;
   }
	public void focusGained(FocusEvent e) {}
	public void focusLost(FocusEvent e) {

			if (e.getSource() == owner.tree) {
				NavigationTreePanel.clearTreeSelection(owner, e);
			}
		}
	}

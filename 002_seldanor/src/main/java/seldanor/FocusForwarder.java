/*
 * Focus adapter that reacts only to focus loss, passing each event and its ActionController to
 * ActionController.handleFocusLost.
 */
package seldanor;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusForwarder extends FocusAdapter {
    public void focusLost(final FocusEvent e) {
        ActionController.handleFocusLost(target, e);
    }

    FocusForwarder(ActionController actcont) {
		super();
		this.target = actcont;
	}

	final ActionController target;
}

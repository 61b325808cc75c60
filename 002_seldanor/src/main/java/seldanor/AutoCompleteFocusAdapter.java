/*
 * A focus listener with no behaviour of its own: every FocusAdapter method does nothing.
 */
package seldanor;

import java.awt.event.FocusAdapter;

class AutoCompleteFocusAdapter extends FocusAdapter {
	
	AutoCompleteFocusAdapter() { }

}

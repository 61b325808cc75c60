/*
 * Calls markEntireText on the owning auto-complete adaptor each time the watched component gains
 * focus.
 */
package seldanor;

import java.awt.event.FocusEvent;

final class FocusGainHandler extends AutoCompleteFocusAdapter {

    final AbstractAutoCompleteAdaptor owner;

    FocusGainHandler(AbstractAutoCompleteAdaptor owner) {
        this.owner = owner;
    }


    public void focusGained(FocusEvent e) {
        owner.markEntireText();
    }
}

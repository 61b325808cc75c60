/*
 * Forwards each item state change to PageRangeDialog.invokeCustomToggled, together with the owning
 * dialog and the event.
 */
package seldanor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SelectionItemListener implements ItemListener {
    final PageRangeDialog owner;

    SelectionItemListener(PageRangeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        PageRangeDialog.invokeCustomToggled(this.owner, event);
    }
}

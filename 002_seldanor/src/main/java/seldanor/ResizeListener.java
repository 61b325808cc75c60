/*
 * Forwards resize events of a component to the static RecordEditDialog.onResized, passing the
 * dialog it was built with.
 */
package seldanor;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeListener extends ComponentAdapter {
    final RecordEditDialog owner;
    
    ResizeListener(final RecordEditDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public void componentResized(final ComponentEvent e) {
        RecordEditDialog.onResized(this.owner, e);
    }
}

/*
 * Passes each resize event of the watched component to ConfigDialog.callOnComponentResized,
 * together with the owning dialog.
 */
package seldanor;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeListener8 extends ComponentAdapter {
    final ConfigDialog owner;

    ResizeListener8(ConfigDialog owner) {
        this.owner = owner;
    }

    @Override
    public void componentResized(ComponentEvent event) {
        ConfigDialog.callOnComponentResized(this.owner, event);
    }
}

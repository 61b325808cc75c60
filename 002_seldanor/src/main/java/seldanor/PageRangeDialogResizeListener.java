/*
 * Forwards each resize of the component it listens to into PageRangeDialog.invokeRepack, together
 * with the owning dialog.
 */
package seldanor;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class PageRangeDialogResizeListener extends ComponentAdapter {
    
    final PageRangeDialog owner;
    
    PageRangeDialogResizeListener(PageRangeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void componentResized(ComponentEvent e) {
        PageRangeDialog.invokeRepack(owner, e);
    }
}

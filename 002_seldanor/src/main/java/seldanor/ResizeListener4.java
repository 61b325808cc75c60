package seldanor;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeListener4 extends ComponentAdapter {
    
    final PageRangeDialog owner;
    
    ResizeListener4(PageRangeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void componentResized(ComponentEvent e) {
        PageRangeDialog.invokeRepack(owner, e);
    }
}

package seldanor;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeListener11 extends ComponentAdapter
{
    final FilePathDialog owner;
    
    ResizeListener11(FilePathDialog owner)
    {
        this.owner = owner;
    }

    public void componentResized(ComponentEvent e)
    {
        FilePathDialog.onResized(owner, e);
    } // method
} // class

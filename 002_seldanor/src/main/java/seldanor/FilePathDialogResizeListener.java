/*
 * A component listener that forwards resize events to FilePathDialog.onResized, together with the
 * dialog it belongs to.
 */
package seldanor;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class FilePathDialogResizeListener extends ComponentAdapter
{
    final FilePathDialog owner;
    
    FilePathDialogResizeListener(FilePathDialog owner)
    {
        this.owner = owner;
    }

    public void componentResized(ComponentEvent e)
    {
        FilePathDialog.onResized(owner, e);
    } // method
} // class

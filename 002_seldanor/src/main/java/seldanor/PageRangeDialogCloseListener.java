/*
 * Routes window-closing events to the static PageRangeDialog.invokeWindowClosing, passing the
 * owning dialog along with the event.
 */
package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class PageRangeDialogCloseListener extends WindowAdapter
{
    final PageRangeDialog owner;
    
    PageRangeDialogCloseListener(PageRangeDialog owner)
    {
        this.owner = owner;
    }

    public void windowClosing(WindowEvent e)
    {
        PageRangeDialog.invokeWindowClosing(owner, e);
    } // method
} // class

package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener4 extends WindowAdapter
{
    final PageRangeDialog owner;
    
    WindowCloseListener4(PageRangeDialog owner)
    {
        this.owner = owner;
    }

    public void windowClosing(WindowEvent e)
    {
        PageRangeDialog.invokeWindowClosing(owner, e);
    } // method
} // class

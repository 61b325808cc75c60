/*
 * Receives AWT-wide events for a TableMouseHandler and handles only those tied to the handler's
 * window. The handler's filterEvent decides whether an event is swallowed, and every event not
 * swallowed is passed on through TableMouseHandler.forwardEvent. AppLogger.suspended is read once
 * per event and picks the path. When it is zero, events are matched by their source and filtered
 * events are consumed. When it is nonzero, the window itself stands in for the source and nothing
 * is consumed.
 */
package seldanor;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

class MouseEventFilter implements AWTEventListener
{
    private MouseEventFilter(TableMouseHandler owner)
    {
        this.owner = owner;
    }

    MouseEventFilter(TableMouseHandler owner, AccessMarker marker)
    {
        this(owner);
    }

    public void eventDispatched(AWTEvent event)
    {
        // Read once into a local so that the source check and the consume check below see the same
        // value, even if the field changes during dispatch.
        int mode = AppLogger.suspended;

        Object source = TableMouseHandler.getWindow(owner);
        // Only in mode zero is the real event source used. Otherwise source keeps the window value
        // fetched above.
        if (mode == 0)
        {
            if (source == null)
                return;
            source = event.getSource();
        } // if
        // The comparison calls getWindow again rather than reusing the value read before the
        // branch.
        if (source != TableMouseHandler.getWindow(owner))
            return; // this event isn't for us

        // This cast requires the listener to be registered for mouse events only; any other
        // AWTEvent would throw ClassCastException here.
        MouseEvent mouseEvent = (MouseEvent)event;
        boolean filtered = owner.filterEvent(mouseEvent);
        // filterEvent runs in both modes, but its result only decides consumption when mode is
        // zero. When mode is nonzero, even filtered events are forwarded.
        if (mode == 0 && filtered)
        {
            mouseEvent.consume();
            return;
        } // if

        TableMouseHandler.forwardEvent(owner, mouseEvent);
    } // method

    final TableMouseHandler owner;
} // class

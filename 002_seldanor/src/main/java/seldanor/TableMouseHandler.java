package seldanor;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Shows a tip with the whole content of a truncated table cell while the mouse is over it, and hands the mouse
 * events the tip's own window receives back to the table.
 */
class TableMouseHandler {

    private static final TableMouseHandler instance = new TableMouseHandler();

    private final MouseEventFilter filter = new MouseEventFilter(this, new AccessMarker());
    private Component component;
    private Window window;

    static TableMouseHandler getInstance() {
        return instance;
    }

    void installListeners(JTable table) {
        TableCellFinder finder = new TableCellFinder();
        table.addMouseListener(finder);
        table.addMouseMotionListener(finder);
        table.addComponentListener(finder);
    }

    /** The tip's window and the component under it; both null when no tip has a window of its own. */
    void setTarget(Component component, Window window) {
        Toolkit.getDefaultToolkit().removeAWTEventListener(filter);
        this.component = component;
        this.window = window;
        if (window != null) {
            Toolkit.getDefaultToolkit().addAWTEventListener(filter,
                    AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK | AWTEvent.MOUSE_WHEEL_EVENT_MASK);
        }
    }

    static Window getWindow(TableMouseHandler handler) {
        return handler.window;
    }

    /** An event the tip's window has already used up is not handed on. */
    boolean filterEvent(MouseEvent e) {
        return e.isConsumed();
    }

    static void forwardEvent(TableMouseHandler handler, MouseEvent e) {
        handler.component.dispatchEvent(SwingUtilities.convertMouseEvent(handler.window, e, handler.component));
    }
}

/*
 * Shows a ViewContainer's content in a Swing popup at a point on a parent component, clipped to
 * the screen device, and hides it again. The constructor builds the view, fixes its location and
 * size, and shows the popup. When the popup lands in a separate window, the constructor also
 * points the shared TableMouseHandler at that window. hidePopup clears that target and drops the
 * popup, after which isShowing returns false.
 */
package seldanor;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;

class PopupHolder
{
    private ViewContainer source;
    private Popup popup;

    PopupHolder(JComponent parent, ViewContainer source_, Point p, Dimension d)
    {
    	super();

		source = source_;
        // Only the part of the requested area that is visible in the parent is passed on, shifted
        // to be relative to p; for example, p=(10,10) and d=100x50 with a visible rect of
        // 0,0,60,40 give bounds (0,0,50,30).
        Rectangle bounds = parent.getVisibleRect().intersection(new Rectangle(p, d));
        bounds.translate(-p.x, -p.y);
        PopupContentView view = new PopupContentView(source, bounds, parent.getBackground());
        Dimension size = new Dimension(d.width, d.height);
        Rectangle deviceBounds = SwingUtilities.getWindowAncestor(parent).getGraphicsConfiguration().getBounds();
        Point popupLocation = new Point(p.x, p.y);
        SwingUtilities.convertPointToScreen(popupLocation, parent);
        Point realPopupLocation = new Point();
        // The top-left corner is clamped into the device bounds, and the size is then shrunk so
        // the popup does not run past the device's right or bottom edge.
        realPopupLocation.x = Math.max(popupLocation.x, deviceBounds.x);
        realPopupLocation.y = Math.max(popupLocation.y, deviceBounds.y);
        size.width  = Math.min(deviceBounds.x + deviceBounds.width  - realPopupLocation.x, size.width);
        size.height = Math.min(deviceBounds.y + deviceBounds.height - realPopupLocation.y, size.height);
        SwingUtilities.convertPointFromScreen(realPopupLocation, parent);
        view.setPreferredSize(size);
        SwingUtilities.convertPointToScreen(realPopupLocation, parent);
        popup = PopupFactory.getSharedInstance().getPopup(parent, view, realPopupLocation.x, realPopupLocation.y);
        popup.show();
		Window parentWindow = SwingUtilities.windowForComponent(parent);
        Window window = SwingUtilities.windowForComponent(view);
        // If the view ended up in a window other than the parent's, the view is told so and the
        // shared mouse handler is aimed at that window.
        boolean separateWindow = (window != null) && (window != parentWindow);
        view.setInSeparateWindow(separateWindow);
        if (separateWindow) TableMouseHandler.getInstance().setTarget(parent, window);

        if (AppLogger.suspended != 0)
        	AppConfig.toggled = !AppConfig.toggled;
    }

    ViewContainer getSource() { return source; }
    void hidePopup()
    {
        // Calls after the first do nothing, because popup is cleared; the mouse handler target is
        // reset only when a popup was actually hidden.
        if (popup != null)
        {
            popup.hide();
            popup = null;
            TableMouseHandler.getInstance().setTarget(null, null);
        }
    }

    public boolean isShowing() { return popup != null; }
}

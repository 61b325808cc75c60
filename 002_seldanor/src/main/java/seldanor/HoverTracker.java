/*
 * Shows a popup over a view that is too small to display its minimum size, tracking which view
 * lies under the mouse. Mouse events and component resize, move and show events all lead to
 * updateTarget. It asks the subclass's createTarget for the container under the point and compares
 * it with the container of the popup now showing. When they differ, the old popup is hidden and
 * createTrigger may build a new PopupHolder. The single trigger field holds the only popup. For
 * component events, the pointer position comes from methods looked up by reflection once in the
 * static initializer.
 */
package seldanor;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

abstract class HoverTracker extends MouseInputAdapter implements ComponentListener {
    private PopupHolder trigger;
    /**
     * Shared empty arrays let every reflective lookup and call pass "no arguments" without
     * allocating.
     */
    private static final Class[] noArgTypes = new Class[0];
    private static final Object[] noArgs = new Object[0];
    /**
     * Reflective handles stay null when a lookup fails; getMousePosition checks pointerClass
     * before using them.
     */
    private static Class pointerClass;
    private static Method pointerMethod;
    private static Class ownerClass;
    private static Method locationMethod;

    static {
        // Lookups stop at the first missing class or method.
        try {
            pointerClass = Class.forName(decode(""));
            pointerMethod = pointerClass.getMethod(decode(""), noArgTypes);
            // locationMethod is later invoked on the object that pointerMethod returns, not on a
            // class.
            ownerClass = Class.forName(decode(""));
            locationMethod = ownerClass.getMethod(decode(""), noArgTypes);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
        }
    }

    // XOR-decodes an obfuscated string constant.
    private static String decode(String value) {
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key cycles with period five, so index 7 uses the key for 7 % 5 = 2, which is 22.
            switch (i % 5) {
                case 0:
                    key = 9;
                    break;
                case 1:
                    key = 23;
                    break;
                case 2:
                    key = 22;
                    break;
                case 3:
                    key = 23;
                    break;
                default:
                    key = 4;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes equal decoded results share one String instance.
        return new String(chars).intern();
    }

    /**
     * The result is compared with equals against the current target, so repeated calls for the
     * same spot must return equal containers, or the popup is rebuilt on every move.
     */
    abstract ViewContainer createTarget(JComponent component, Point point);

    /**
     * Presses are ignored; only enter, exit, drag and move events re-evaluate the target.
     */
    @Override
    public void mousePressed(MouseEvent event) {
    }

    @Override
    public void mouseEntered(MouseEvent event) {
        this.handleMouse(event);
    }

    @Override
    public void mouseExited(MouseEvent event) {
        this.handleMouse(event);
    }

    @Override
    public void mouseDragged(MouseEvent event) {
        this.handleMouse(event);
    }

    @Override
    public void mouseMoved(MouseEvent event) {
        this.handleMouse(event);
    }

    private void handleMouse(MouseEvent event) {
        // The cast assumes this listener is added only to JComponents.
        this.updateTarget((JComponent) event.getSource(), event.getPoint());
    }

    private void updateTarget(JComponent component, Point point) {
        int state = AppLogger.suspended;
        Window window = SwingUtilities.getWindowAncestor(component);
        if (state != 0) {
            return;
        }

        // Without an active window the popup is dropped, so it never lingers over an unfocused
        // window.
        if (window == null || !window.isActive()) {
            this.clearTrigger();
            return;
        }

        ViewContainer target = this.createTarget(component, point);
        // Points outside the visible area map to DEFAULT, which clears any popup.
        if (!component.getVisibleRect().contains(point)) {
            target = ViewContainer.DEFAULT;
        }

        ViewContainer current = this.currentTarget();
        // An unchanged target keeps the existing popup instead of rebuilding it on every mouse
        // move.
        if (target.equals(current)) {
            return;
        }

        this.clearTrigger();
        // createTrigger may return null, leaving trigger null until the next change.
        if (target.isShown()) {
            this.trigger = this.createTrigger(component, point, target);
        }
    }

    private ViewContainer currentTarget() {
        if (AppLogger.suspended == 0 && !this.hasTrigger()) {
            // With no popup showing, DEFAULT is reported, so a DEFAULT target returns early in
            // updateTarget.
            return ViewContainer.DEFAULT;
        }
        return this.trigger.getSource();
    }

    private PopupHolder createTrigger(JComponent component, Point point, ViewContainer target) {
        int state = AppLogger.suspended;
        Rectangle bounds = target.getBounds();
        Rectangle visibleRect = component.getVisibleRect();
        Rectangle clipped = bounds.intersection(visibleRect);
        // The point must lie in the part of the target that is actually visible.
        if (!clipped.contains(point)) {
            return null;
        }

        Component view = target.getComponent();
        Dimension minimumSize = view.getMinimumSize();
        Rectangle minimumBounds = new Rectangle(bounds.getLocation(), minimumSize);
        boolean fits;
        if (state == 0) {
            if (minimumSize.height <= 0 || minimumSize.width <= 0) {
                return null;
            }
            // no popup when the view is fully shown at its minimum size
            fits = bounds.contains(minimumBounds) && visibleRect.contains(minimumBounds);
        } else {
            fits = minimumSize.height != 0;
        }

        if (fits) {
            return null;
        }

        Dimension preferredSize = view.getPreferredSize();
        Point location = bounds.getLocation();
        // The popup is never smaller than the target: continuing that example, a preferred size of
        // 120x18 yields 120x20.
        int width = Math.max(bounds.width, preferredSize.width);
        int height = Math.max(bounds.height, preferredSize.height);
        Dimension size = new Dimension(width, height);
        return new PopupHolder(component, target, location, size);
    }

    private boolean hasTrigger() {
        if (AppLogger.suspended == 0 && this.trigger == null) {
            return false;
        }
        // A trigger that exists but is no longer showing counts as absent.
        return this.trigger.isShowing();
    }

    private void clearTrigger() {
        if (AppLogger.suspended == 0 && this.trigger == null) {
            return;
        }

        this.trigger.hidePopup();
        this.trigger = null;
    }

    @Override
    public void componentResized(ComponentEvent event) {
        this.handleComponent(event);
    }

    @Override
    public void componentMoved(ComponentEvent event) {
        this.handleComponent(event);
    }

    @Override
    public void componentShown(ComponentEvent event) {
        this.handleComponent(event);
    }

    @Override
    public void componentHidden(ComponentEvent event) {
        // A hidden component only drops its popup; there is nothing under the mouse to
        // re-evaluate.
        this.clearTrigger();
    }

    private void handleComponent(ComponentEvent event) {
        int state = AppLogger.suspended;
        JComponent source = (JComponent) event.getSource();
        // Component events carry no mouse position, so the screen pointer is fetched.
        Point point = getMousePosition();
        if (state == 0 && point == null) {
            this.clearTrigger();
            return;
        }

        // Converts in place from screen to source coordinates, matching what mouse events deliver.
        SwingUtilities.convertPointFromScreen(point, source);
        this.updateTarget(source, point);
    }

    private static Point getMousePosition() {
        Object pointer = pointerClass;
        if (AppLogger.suspended == 0) {
            if (pointerClass == null) {
                return null;
            }

            try {
                // Called with a null receiver, so pointerMethod is used as a static method.
                pointer = pointerMethod.invoke(null, noArgs);
            } catch (IllegalAccessException | InvocationTargetException e) {
                return null;
            }
        }

        try {
            return (Point) locationMethod.invoke(pointer, noArgs);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return null;
        }
    }
}

/*
 * A split button whose model is a LockableButtonModel and whose icon is a DividedIcon built from
 * the action's small icon; the rightmost ARROW_WIDTH pixels count as the drop-down arrow. The
 * helper listeners created in the constructor reach the button's private state (press lock, hover,
 * current and previous target, last mouse point) only through the static accessors. When the popup
 * menu hides or is cancelled, the model is reset.
 */
package seldanor;

import java.awt.Point;
import java.awt.image.BufferedImage;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * A split button: a click on its face runs its action, a press on the arrow at its right shows its drop-down menu.
 */
class ActionButton extends JButton {

    private static final long serialVersionUID = 1L;
    /**
     * isInside tests x against getWidth() minus this, so on an 80-pixel button every x from 64 up
     * lies on the arrow.
     */
    private static final int ARROW_WIDTH = 16;
    /**
     * Static, so one icon is shared by every button; refresh here does not read it.
     */
    private static Icon dropDownIcon;

    private final JPopupMenu popupMenu = new JPopupMenu();
    /**
     * Both handlers cast getModel() to LockableButtonModel, so the model set in the constructor
     * must not be replaced.
     */
    private final PopupMenuListener popupListener = new PopupMenuListener() {
        public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        }

        public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            ((LockableButtonModel) getModel()).reset();
        }

        public void popupMenuCanceled(PopupMenuEvent e) {
            ((LockableButtonModel) getModel()).reset();
        }
    };
    private boolean pressLocked;
    private boolean hovered;
    private Object current;
    private Object previous;
    private int lastX;
    private int lastY;

    ActionButton(Action action) {
        RefreshListener refresher = new RefreshListener(this);
        setModel(new LockableButtonModel(this, refresher));
        setAction(action);
        addPropertyChangeListener("action", refresher);
        addMouseListener(new PopupMouseAdapter(this));
        addMouseMotionListener(new MouseMoveAdapter(this));
        // Builds the icon once for the action given here; the refresher is registered for later
        // "action" property changes.
        refresh(this);
    }

    static Icon getDropDownIcon() {
        return dropDownIcon;
    }

    static void setDropDownIcon(Icon icon) {
        dropDownIcon = icon;
    }

    static boolean isPressLocked(ActionButton button) {
        return button.pressLocked;
    }

    static void setPressLocked(ActionButton button, boolean locked) {
        button.pressLocked = locked;
    }

    static void setCurrent(ActionButton button, Object target) {
        button.current = target;
    }

    static Object getCurrent(ActionButton button) {
        return button.current;
    }

    static Object getPrevious(ActionButton button) {
        return button.previous;
    }

    /** Shows the action's icon with the drop-down arrow beside it, divided while the mouse is over the button. */
    static void refresh(ActionButton button) {
        // With no action or no SMALL_ICON, a transparent 1×16 image stands in, so DividedIcon
        // never gets a null icon.
        Icon icon = button.getAction() != null ? (Icon) button.getAction().getValue(Action.SMALL_ICON) : null;
        button.setIcon(new DividedIcon(icon != null ? icon
                : new ImageIcon(new BufferedImage(1, 16, BufferedImage.TYPE_INT_ARGB)), button.hovered));
    }

    /** Repaints when the part of the button under the mouse changed. */
    static void refresh(ActionButton button, Object current, Object previous) {
        // Null-safe inequality: with previous null and current TRUE, the button repaints and
        // remembers TRUE, and a second TRUE does nothing. The parameters shadow the fields, and
        // only the field previous is written.
        if (current == null ? previous != null : !current.equals(previous)) {
            button.previous = current;
            refresh(button);
        }
    }

    static PopupMenuListener popupListener(ActionButton button) {
        return button.popupListener;
    }

    static void setHovered(ActionButton button, boolean hovered) {
        button.hovered = hovered;
        refresh(button);
    }

    static void setArmed(ActionButton button, boolean armed) {
        button.getModel().setArmed(armed);
    }

    /**
     * Sends a synthetic MOUSE_MOVED at (x, y) with no modifiers and no clicks, so the motion
     * listeners work out the hover again as if the mouse had moved there.
     */
    static void fireHover(ActionButton button, int x, int y) {
        button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_MOVED, System.currentTimeMillis(), 0, x, y, 0,
                false));
    }

    static int lastX(ActionButton button) {
        return button.lastX;
    }

    static int lastY(ActionButton button) {
        return button.lastY;
    }

    void setCaption(String caption) {
        setText(caption);
    }

    JPopupMenu getPopupMenu() {
        return popupMenu;
    }

    /** Whether the point lies on the drop-down arrow. */
    boolean isInside(Point p) {
        // Only x is tested, so any y counts.
        return p.x >= getWidth() - ARROW_WIDTH;
    }

    /**
     * The button counts as having a menu only once items are in the popup; until then getTarget
     * returns null.
     */
    boolean isActive() {
        return popupMenu.getComponentCount() > 0;
    }

    JPopupMenu getTarget() {
        return isActive() ? popupMenu : null;
    }

    /**
     * Stores the point for lastX and lastY, then reports whether it lies on the arrow.
     */
    Boolean targetAt(Point p) {
        lastX = p.x;
        lastY = p.y;
        return isInside(p);
    }
}

package seldanor;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JLabel;

/** No view: the mouse is over nothing that shows a tip. */
class DefaultView implements ViewContainer {

    private final JLabel component = new JLabel();

    public Component getComponent() {
        return component;
    }

    public Rectangle getBounds() {
        return new Rectangle();
    }

    public boolean isShown() {
        return false;
    }
}

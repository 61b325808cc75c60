/*
 * Routes table input to ColumnTablePanel. One instance listens for keys, clicks, drags and wheel
 * turns, and each handling method passes an event on only when its source is the panel's table, so
 * events from other components are dropped. Key presses go to handleKey, drags to handleDrag and
 * wheel turns to handleWheel, while presses, releases and clicks all go to handleMouse.
 */
package seldanor;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class InputListener implements KeyListener, MouseListener, MouseMotionListener,
                               MouseWheelListener {
    final ColumnTablePanel panel;

    InputListener(ColumnTablePanel panel) {
        this.panel = panel;
    }

    public void keyPressed(KeyEvent event) {
        if (event.getSource() == ColumnTablePanel.getTable(this.panel)) {
            ColumnTablePanel.handleKey(this.panel, event);
        }

    }

    /**
     * Released and typed keys are ignored; only presses reach the panel.
     */
    public void keyReleased(KeyEvent event) {}

    public void keyTyped(KeyEvent event) {}

    /**
     * A single click reaches handleMouse three times, as press, release and then click, so that
     * handler sees each stage of the gesture.
     */
    public void mouseClicked(MouseEvent event) {
        if (event.getSource() == ColumnTablePanel.getTable(this.panel)) {
            ColumnTablePanel.handleMouse(this.panel, event);
        }

    }

    public void mouseDragged(MouseEvent event) {
        if (event.getSource() == ColumnTablePanel.getTable(this.panel)) {
            ColumnTablePanel.handleDrag(this.panel, event);
        }

    }

    public void mouseEntered(MouseEvent event) {}

    public void mouseExited(MouseEvent event) {}

    /**
     * Moves with no button held are ignored; only drags are forwarded.
     */
    public void mouseMoved(MouseEvent event) {}

    public void mousePressed(MouseEvent event) {
        if (event.getSource() == ColumnTablePanel.getTable(this.panel)) {
            ColumnTablePanel.handleMouse(this.panel, event);
        }

    }

    public void mouseReleased(MouseEvent event) {
        if (event.getSource() == ColumnTablePanel.getTable(this.panel)) {
            ColumnTablePanel.handleMouse(this.panel, event);
        }

    }

    public void mouseWheelMoved(MouseWheelEvent event) {
        if (event.getSource() == ColumnTablePanel.getTable(this.panel)) {
            ColumnTablePanel.handleWheel(this.panel, event);
        }

    }
}

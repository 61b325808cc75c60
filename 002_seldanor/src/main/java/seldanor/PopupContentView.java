/*
 * Tooltip that fills itself with the given background and paints the source's current view into
 * its whole area through a CellRendererPane, then outlines it in black. The view is then painted
 * again at the same place through a graphics clipped to the visible rectangle, so the frame lines
 * inside that rectangle are covered.
 */
package seldanor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.CellRendererPane;
import javax.swing.JToolTip;

/** The tip over a truncated cell: the cell's view painted at full size with a frame. */
class PopupContentView extends JToolTip {

    private static final long serialVersionUID = 1L;

    private final ViewContainer source;
    private final Rectangle visible;
    private final Color background;
    private final CellRendererPane pane = new CellRendererPane();
    private boolean inSeparateWindow;

    PopupContentView(ViewContainer source, Rectangle visible, Color background) {
        this.source = source;
        this.visible = visible;
        this.background = background;
        // The renderer pane has to be a child of this component so it can host the view while
        // painting.
        add(pane);
    }

    void setInSeparateWindow(boolean separate) {
        inSeparateWindow = separate;
    }

    @Override
    public boolean contains(int x, int y) {
        // Outside a separate window no point counts as inside, so the tip takes no mouse hits.
        return inSeparateWindow && super.contains(x, y);
    }

    /**
     * Left empty so that no look-and-feel tooltip delegate is installed, not even by JToolTip's
     * own constructor.
     */
    @Override
    public void updateUI() {
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(background);
        g.fillRect(0, 0, getWidth(), getHeight());
        Component view = source.getComponent();
        pane.paintComponent(g, view, this, 0, 0, getWidth(), getHeight(), true);
        g.setColor(Color.BLACK);
        g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
        Graphics inner = g.create(visible.x, visible.y, visible.width, visible.height);
        pane.paintComponent(inner, view, this, -visible.x, -visible.y, getWidth(), getHeight(), true);
        inner.dispose();
    }
}

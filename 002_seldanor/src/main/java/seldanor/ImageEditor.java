package seldanor;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * A signature: the strokes drawn on the signing pad and the signer's name in two parts.
 */
@XStreamAlias("signature")
class ImageEditor {

    static final int WIDTH = 160;
    static final int HEIGHT = 80;

    @XStreamAsAttribute
    String x;
    @XStreamAsAttribute
    String y;
    /** The strokes: points "x,y" apart by spaces, strokes apart by semicolons. */
    String strokes = "";
    private transient List<Point> selection;

    void setX(String name) {
        x = name;
    }

    void setY(String name) {
        y = name;
    }

    /** The stroke being drawn, or null. */
    List<Point> getSelection() {
        return selection;
    }

    /** The next point starts a new stroke. */
    void clearSelection() {
        selection = null;
    }

    /** Adds a point, given on the pad shown at this zoom, to the stroke being drawn. */
    void applyPoint(Point p, int zoom) {
        if (selection == null) {
            selection = new ArrayList<>();
            strokes += strokes.isEmpty() ? "" : ";";
        } else {
            strokes += " ";
        }
        Point point = new Point(p.x / zoom, p.y / zoom);
        selection.add(point);
        strokes += point.x + "," + point.y;
    }

    void reset() {
        strokes = "";
        selection = null;
    }

    boolean isEmpty() {
        return strokes.isEmpty();
    }

    BufferedImage createImage() {
        return getScaledImage(1);
    }

    BufferedImage getScaledImage(int zoom) {
        BufferedImage image = new BufferedImage(WIDTH * zoom, HEIGHT * zoom, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLUE.darker());
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setStroke(new BasicStroke(2f * zoom, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        for (String stroke : strokes.split(";")) {
            Point last = null;
            for (String xy : stroke.trim().split(" ")) {
                if (xy.isEmpty()) {
                    continue;
                }
                String[] parts = xy.split(",");
                Point point = new Point(Integer.parseInt(parts[0]) * zoom, Integer.parseInt(parts[1]) * zoom);
                g.drawLine(last != null ? last.x : point.x, last != null ? last.y : point.y, point.x, point.y);
                last = point;
            }
        }
        g.dispose();
        return image;
    }
}

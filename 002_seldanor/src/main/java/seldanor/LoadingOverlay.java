/*
 * A wait-cursor component that, while shown with a message, dims what lies beneath it, draws the
 * message centred and animates a ring of fading dots. A 20 ms timer is started when the overlay is
 * shown and stopped when it is hidden. contains decides which points the overlay claims for mouse
 * input: every point while a message is set, otherwise none over the target component or a popup
 * menu, and none above the menu bar. AppLogger.suspended, read on each call, changes all three
 * paths when nonzero.
 */
package seldanor;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class LoadingOverlay extends JComponent {
    private static final Color overlayColor;
    private static final Font messageFont;
    private static final Color textColor;

    private Timer animator;
    private String message = null;
    /**
     * When non-null, paintComponent draws a 6-pixel red dot centred on this point.
     */
    Point marker;
    JComponent target;
    JMenuBar menuBar;
    Container container;

    public LoadingOverlay(JComponent relative, JMenuBar menuBar, Container container) {
        target = relative;
        this.menuBar = menuBar;
        this.container = container;
        addMouseListener(new MousePressFeedback(this));
        setInputVerifier(new VisibilityVerifier(this));
        setBackground(Color.WHITE);
        setFont(new Font(strings[0], Font.BOLD, 16));
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Fires every 20 ms, about 50 times a second, while the overlay is shown.
        this.animator = new Timer(20, new TimerHandler(this));
        // Escape is caught anywhere in the focused window, not only when the overlay has focus.
        registerKeyboardAction(new EscapeHandler(this),
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    @Override
    public void setVisible(boolean visible) {
        int suspended = AppLogger.suspended;
        super.setVisible(visible);
        // Only while suspended is zero does showing grab focus and start the timer, or hiding stop
        // it; the early return keeps the message when the overlay is shown.
        if (suspended == 0) {
            if (visible) {
                grabFocus();
                animator.start();
                return;
            }
            animator.stop();
        }
        // Reached on every hide, so hiding always drops the message and a later show needs
        // showMessage to set a new one.
        this.message = null;
    }

    /**
     * The message is set before setVisible, so showMessage(false, m) still ends with the message
     * null.
     */
    public void showMessage(boolean visible, String message) {
        this.message = message;
        setVisible(visible);
    }

    @Override
    public boolean contains(int x, int y) {
        int suspended = AppLogger.suspended;
        // Mapping the point into the container's coordinates lets it be tested against the menu
        // bar and the container's children.
        var point = SwingUtilities.convertPoint(this, new Point(x, y), container);
        // With a message set, the overlay claims every point and blocks input to everything below
        // it.
        if (this.message != null)
            return true;
        int pointY = point.y;
        if (suspended != 0)
            return (pointY & 1) != 0;
        // Negative y is kept only within the menu bar's height: with a 20-pixel bar, y=-15 goes to
        // super.contains, while y=-25 gives -5 and is rejected.
        if (pointY < 0) {
            // above the container: shift by the menu bar's height
            if (point.y + menuBar.getHeight() < 0)
                return false;
            return super.contains(x, y);
        }
        var component = SwingUtilities.getDeepestComponentAt(container, point.x, point.y);
        if (component == null)
            return super.contains(x, y);
        // Returning false over the target or an open popup lets mouse events reach them through
        // the overlay.
        if (component.equals(target))
            return false;
        if (component instanceof JPopupMenu)
            return false;
        return super.contains(x, y);
    }

    @Override
    protected void paintComponent(Graphics g) {
        int suspended = AppLogger.suspended;
        var message = this.message;
        // Drawing on a copy keeps the hint and composite changes away from the caller's Graphics.
        var g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        var rect = g.getClipBounds();
        var oldComposite = g2d.getComposite();
        // 65% opacity applies to the dim fill and the message text.
        g2d.setComposite(AlphaComposite.SrcOver.derive(0.65F));
        if (suspended == 0 && message != null) {
            g2d.setColor(getBackground());
            g2d.fillRect(rect.x, rect.y, rect.width, rect.height);
        }
        if (suspended != 0 || message != null) {
            // Centres the text horizontally: with a 400-pixel width and 120-pixel text, x =
            // (400-120)/2 = 140.
            int x = (getWidth() - (int) Math.round(messageFont.getStringBounds(message,
                    g2d.getFontRenderContext()).getWidth())) / 2;
            if (suspended == 0) {
                // The baseline sits one text height above the middle, which places the text above
                // the ring of dots.
                int y = (getHeight() / 2
                        - (int) Math.round(messageFont.getStringBounds(message,
                        g2d.getFontRenderContext())
                        .getHeight()));
                if (!message.isEmpty()) {
                    g2d.setColor(overlayColor);
                    g2d.setFont(messageFont);
                    g2d.drawString(message, x, y);
                    g2d.setColor(textColor);
                    // Dividing milliseconds by 200 turns the angle at 5 radians per second, so
                    // each timer repaint rotates the ring.
                    double theta = System.currentTimeMillis() / 200.0;
                    double delta = 0.6346651825433925;
                    double radius = 50;
                    double phase = 0.375;
                    int dotWidth = 25;
                    int centerX = (getWidth() - dotWidth * 2) / 2;
                    int centerY = getHeight() / 2;
                    // Draws nine 7-pixel dots, i from 0 to 8, each one delta further back on a
                    // circle of radius 50 × 0.375 = 18.75; alpha falls from 0.45 × 0.65 ≈ 0.29 to
                    // 0.05 × 0.65 ≈ 0.03, leaving a fading trail.
                    for (int i = 0; ; i++) {
                        theta -= delta;
                        g2d.setComposite(AlphaComposite.SrcOver.derive((((9 - i) / 20f)) * 0.65f));
                        // dotWidth - dotWidth/8 is 25 - 3 = 22 under integer division, so the
                        // ring's centre sits 22 pixels right of and below centerX, centerY.
                        int x1 = dotWidth + (int) (Math.sin(theta) * radius * phase) - dotWidth / 8;
                        int y1 = dotWidth + (int) ((-Math.cos(theta)) * radius * phase) - dotWidth / 8;
                        g2d.fillOval(centerX + x1, centerY + y1, 7, 7);
                        if (suspended != 0)
                            return;
                        if (i >= 8)
                            break;
                    }
                }
            }
        }
        if (marker != null) {
            g2d.setColor(Color.red);
            g2d.fillOval(marker.x - 3, marker.y - 3, 6, 6);
        }
        g2d.setComposite(oldComposite);
        g2d.dispose();
    }

    private static final String[] strings;

    static {
        // The strings table must be filled before messageFont is built from it, and the
        // constructor's font also reads it.
        strings = new String[] { decode(""), decode("") };
        overlayColor = new Color(0x333333);
        messageFont = new Font(strings[1], Font.BOLD, 24);
        textColor = Color.BLACK;
    }

    // XOR-decodes an obfuscated string literal
    private static String decode(String encoded) {
        // Each character is XORed with one of five keys chosen by its position modulo 5, and the
        // result is interned.
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = 0;
        while (i < length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 99;
                    break;
                case 1:
                    key = 39;
                    break;
                case 2:
                    key = 51;
                    break;
                case 3:
                    key = 9;
                    break;
                default:
                    key = 87;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        return new String(chars).intern();
    }
}

/*
 * Shows one BufferedImage at its own pixel size, centered in the panel when there is room.
 * setImage sizes the panel to the image, first shrinking any image that would not fit the screen.
 * paintComponent then draws the stored image without further scaling.
 */
package seldanor;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import org.imgscalr.Scalr;

class ImagePanel extends JPanel {
	
    protected BufferedImage image;

    public ImagePanel() {
        this.setBorder(new EmptyBorder(0, 0, 0, 0));
    }
    
    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (image == null) return;

        // Drawing goes through a copy of the Graphics that is disposed at the end, so the caller's
        // Graphics keeps its state.
        Graphics2D g2d = (Graphics2D) g.create();

        Insets insets = this.getInsets();
        double availableWidth = getWidth() - insets.left - insets.right;
        double availableHeight = getHeight() - insets.top - insets.bottom;
        double x = insets.left;
        double y = insets.top;
        double imgW = image.getWidth();
        double imgH = image.getHeight();

        // center the image inside the insets when there is room for it
        double cx = (availableWidth - imgW) / 2;
        // For example, a 500-wide panel with zero insets and a 300-wide image gives cx = 100. An
        // image wider than the panel gives a negative cx, so x stays at the inset and the overflow
        // is clipped.
        if (cx > x) x = cx;
        double cy = (availableHeight - imgH) / 2;
        if (cy > y) y = cy;

        g2d.drawImage(image, (int) x, (int) y, this.image.getWidth(), this.image.getHeight(), this);

        g2d.dispose();
    }

    public void setImage(BufferedImage image) {
        Dimension size;
        // A null image clears the panel and reserves a fixed 180 by 200 area.
        if (image == null) {
            size = new Dimension(180, 200);
            this.image = null;
        } else {
            int imgW = image.getWidth();
            int maxW = Toolkit.getDefaultToolkit().getScreenSize().width - 40;
            // images larger than the screen are scaled down to fit
            if (imgW > maxW || image.getHeight() > Toolkit.getDefaultToolkit().getScreenSize().height - 100) {
                int maxH = Toolkit.getDefaultToolkit().getScreenSize().height - 100;
                // The cross products compare aspect ratios in long so large sizes cannot overflow
                // int. On a 1920 by 1080 screen the box is 1880 by 980. A 3000 by 1000 image gives
                // 2,940,000 against 1,880,000, so FIT_TO_WIDTH scales it to 1880 wide.
                this.image = Scalr.resize(image, Scalr.Method.QUALITY, (long) imgW * maxH > (long) image.getHeight() * maxW ? Scalr.Mode.FIT_TO_WIDTH : Scalr.Mode.FIT_TO_HEIGHT, maxW, maxH);
            } else {
                this.image = image;
            }
            size = new Dimension(this.image.getWidth(), this.image.getHeight());
        }
        setSize(size);
        setPreferredSize(size);
    }
}

package seldanor;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

class ImagePreviewPanel extends JPanel implements PropertyChangeListener {

   JCheckBox checkBox;
   JLabel imageLabel;
   private JFileChooser fileChooser;
   private File currentFile;
   private static final String[] strings;

   static {
      String[] encoded = { "", "\u0047\u0058\u0061\u0058\u0027\u0060\u0058\u0069\u007b\u002d\u0078\u0058\u004e\u0055\u0025\u007a\u005a\u0068\u0059\u0014\u0066\u0052\u007d\u0058\u0036\u0060\u0044", // [1] SelectedFileChangedProperty
            "", "\u0057\u0058\u0063\u0049\u0021\u0066", "", "\u0047\u0052\u0078\u0049\u002c" }; // [3] Center [5] South
      String[] decoded = new String[encoded.length];
      for (int i = 0; i < encoded.length; i++) {
         decoded[i] = decode(encoded[i]);
      }
      strings = decoded;
   }

   // Unmasks a string with a repeating five-value XOR key.
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      int i = 0;
      while (i < chars.length) {
         int key;
         switch (i % 5) {
         case 0:
            key = 20;
            break;
         case 1:
            key = 61;
            break;
         case 2:
            key = 13;
            break;
         case 3:
            key = 61;
            break;
         default:
            key = 68;
         }
         chars[i] = (char) (chars[i] ^ key);
         i++;
      }
      return new String(chars).intern();
   }

   ImagePreviewPanel(JFileChooser fileChooser) {
      this.fileChooser = fileChooser;
      this.imageLabel = new JLabel((String)null, SwingConstants.CENTER);
      this.imageLabel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      this.imageLabel.setMinimumSize(new Dimension(90, 90));
      this.imageLabel.setPreferredSize(new Dimension(100, 100));
      this.checkBox = new JCheckBox(strings[4], AppConfig.isPreviewChecked());
      this.checkBox.setFont(new Font(strings[2], Font.PLAIN, 11));
      this.checkBox.setBorder(null);
      this.checkBox.setBorderPainted(true);
      this.checkBox.setHorizontalAlignment(SwingConstants.CENTER);
      this.checkBox.setMaximumSize(new Dimension(57, 20));
      this.checkBox.setMinimumSize(new Dimension(57, 20));
      this.checkBox.setPreferredSize(new Dimension(57, 20));
      this.checkBox.addItemListener(new ImagePreviewItemListener(this));
      JPanel panel = new JPanel();
      panel.setLayout(new BorderLayout());
      panel.setBorder(new EtchedBorder());
      panel.add(this.imageLabel, strings[3]);
      panel.add(this.checkBox, strings[5]);
      this.add(panel);
      fileChooser.addPropertyChangeListener(this);
   }

   void refreshImage() {
      boolean fastPath = AppConfig.fastPath;
      if(fastPath || currentFile == null || !checkBox.isSelected()) {
         imageLabel.setIcon(null);
         return;
      }

      BufferedImage image = null;
      Graphics2D graphics = null;
      BufferedImage thumbnail = null;
      int maxWidth = imageLabel.getWidth() - imageLabel.getInsets().left - imageLabel.getInsets().right;
      int maxHeight = imageLabel.getHeight() - imageLabel.getInsets().top - imageLabel.getInsets().bottom;
      AppLogger.getLogger().finest(strings[0] + currentFile);

      try {
         fileChooser.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
         image = ImageIO.read(currentFile);
         int width;
         int height;
         // scale to fit the label while keeping the aspect ratio
         if(image.getWidth() > image.getHeight()) {
            width = maxWidth;
            height = (int)((double)maxWidth * image.getHeight() / image.getWidth());
            if(height > maxHeight) {
               width = width * maxHeight / height;
               height = maxHeight;
            }
         } else {
            height = maxHeight;
            width = (int)((double)maxHeight * image.getWidth() / image.getHeight());
            if(width > maxWidth) {
               height = height * maxWidth / width;
               width = maxWidth;
            }
         }

         thumbnail = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
         graphics = thumbnail.createGraphics();
         graphics.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
         graphics.drawImage(image, 0, 0, width, height, null);
         imageLabel.setIcon(new ImageIcon(thumbnail));
      } catch (Exception e) {
         AppLogger.getLogger().severe(e.toString());
         imageLabel.setIcon(null);
      } finally {
         if(image != null) {
            image.flush();
         }
         if(thumbnail != null) {
            thumbnail.flush();
         }
         if(graphics != null) {
            graphics.dispose();
         }
         fileChooser.setCursor(null);
      }
   }

   @Override
   public void propertyChange(PropertyChangeEvent event) {
      boolean fastPath = AppConfig.fastPath;
      boolean matches = event.getPropertyName().equals(strings[1]);

      if(!fastPath) {
         if(!matches) {
            return;
         }

         currentFile = (File)event.getNewValue();
         matches = isShowing();
      }

      if(!matches) {
         return;
      }

      refreshImage();
   }
}

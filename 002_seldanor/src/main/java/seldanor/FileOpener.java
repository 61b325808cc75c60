/*
 * Loads a picture file with ImageIO and makes it the image viewer state's current picture, using
 * the file name as both name and title. On failure it logs the error and gives the look and feel's
 * error feedback, and the current picture is left unchanged.
 */
package seldanor;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.UIManager;

/** Reads a picture file into the image viewer's current picture. */
class FileOpener {

    void open(Component parent, File file) {
        try {
            BufferedImage image = ImageIO.read(file);
            // ImageIO.read returns null when no installed reader accepts the file, so that case is
            // turned into an IOException and handled like a read error.
            if (image == null) {
                throw new IOException("not a picture: " + file);
            }
            ImageViewerState.getInstance().current = new Image(image, file.getName(), file.getName());
        } catch (IOException e) {
            AppLogger.getLogger().severe(e.toString());
            UIManager.getLookAndFeel().provideErrorFeedback(parent);
        }
    }
}

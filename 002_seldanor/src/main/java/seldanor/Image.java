package seldanor;

import java.awt.image.BufferedImage;

/** A picture, with the file name and the title it is shown under. */
class Image {

    private final BufferedImage image;
    private final String name;
    private final String title;

    Image(BufferedImage image, String name, String title) {
        this.image = image;
        this.name = name;
        this.title = title;
    }

    BufferedImage toBufferedImage() {
        return image;
    }

    String getName() {
        return name;
    }

    String getTitle() {
        return title;
    }

    /** A picture reads as its title: a signature as its signer. */
    @Override
    public String toString() {
        return title;
    }

    /** The file name's extension with its dot, or ".png". */
    String getExtension() {
        return name != null && name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : ".png";
    }
}

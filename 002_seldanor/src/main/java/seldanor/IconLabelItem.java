package seldanor;

import java.awt.Image;

/** A table value shown as an icon and a label. */
class IconLabelItem {

    private final Image image;
    private final String label;

    IconLabelItem(Image image, String label) {
        this.image = image;
        this.label = label;
    }

    Image getImage() {
        return image;
    }

    String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return label;
    }
}

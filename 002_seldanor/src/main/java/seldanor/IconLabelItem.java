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

    /** Values that read the same are one: a rig is listed once, and found among the rigs by its name. */
    @Override
    public boolean equals(Object other) {
        return other != null && String.valueOf(label).equals(other.toString());
    }

    @Override
    public int hashCode() {
        return String.valueOf(label).hashCode();
    }
}

package seldanor;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/** A text label at a place of a profile's chart: x is the time, y the altitude. */
public class Annotation {

    @XStreamAsAttribute
    public double x;
    @XStreamAsAttribute
    public double y;
    @XStreamAsAttribute
    public String text;

    public Annotation(double x, double y, String text) {
        this.x = x;
        this.y = y;
        this.text = text;
    }
}

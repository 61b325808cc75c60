package seldanor;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * A position in latitude and longitude, in degrees, treated as a flat offset where one degree is 60 nautical miles.
 */
public class LatLonPoint {

    @XStreamAsAttribute
    public Double la;
    @XStreamAsAttribute
    public Double lo;

    /**
     * Leaves both la and lo null.
     */
    public LatLonPoint() {
    }

    public LatLonPoint(double la, double lo) {
        this.la = la;
        this.lo = lo;
    }

    /** The offset in degrees of a vector whose distance is in nautical miles. */
    public LatLonPoint(PolarPoint p) {
        // Angle 0 is along latitude. For example, 60 nm at 90 degrees gives la near 0 and lo 1.
        la = p.distance * Math.cos(Math.toRadians(p.angle)) / 60.0;
        lo = p.distance * Math.sin(Math.toRadians(p.angle)) / 60.0;
    }

    public LatLonPoint offsetBy(PolarPoint p) {
        LatLonPoint step = new LatLonPoint(p);
        // Longitude is added unscaled, whatever the latitude.
        return new LatLonPoint(la + step.la, lo + step.lo);
    }

    @Override
    public String toString() {
        return la + "," + lo;
    }
}

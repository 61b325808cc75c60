package seldanor;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

/**
 * A jump's profile: its points (time in seconds, altitude in metres, position where known) with the altitudes,
 * vertical speeds (positive downwards) and horizontal speeds derived from them, and its text labels.
 */
public class Profile implements SeriesData {

    @XStreamAsAttribute
    protected boolean enabled;
    @XStreamAsAttribute
    protected double offset;
    @XStreamAsAttribute
    protected String tag;
    protected Waypoint[] points;
    @XStreamAlias("labels")
    private AnnotationList labels;

    protected transient Vector<Waypoint> pending;
    protected transient int pointCount;
    protected transient boolean ready;
    protected transient boolean dirty;
    protected transient ArrayList<Annotation> notes;
    protected transient double[] altitudes;
    protected transient double[] slopes;
    protected transient double[] angles;

    /** Collects a point (time, altitude) until the profile is built. */
    public void addPoint(double time, double altitude) {
        if (pending == null) {
            pending = new Vector<>();
        }
        pending.add(Waypoint.create("trkpt", altitude, time));
    }

    public Vector<Waypoint> getPendingPoints() {
        return pending;
    }

    /** Moves the collected points into the point array and allocates the derived series. */
    @Override
    public Profile copy() {
        if (ready) {
            return this;
        }
        if (points == null) {
            points = pending != null ? pending.toArray(new Waypoint[] {}) : new Waypoint[0];
            pending = null;
        }
        pointCount = points.length;
        altitudes = new double[pointCount];
        slopes = new double[pointCount];
        angles = new double[pointCount];
        return this;
    }

    /** Computes altitudes, vertical and horizontal speeds, unless they are current and no rebuild is asked for. */
    @Override
    public Profile setEnabled(boolean rebuild) {
        if (ready && !rebuild) {
            return this;
        }
        copy();
        for (int m = 0; m < pointCount; m++) {
            altitudes[m] = points[m].distance;
        }
        for (int m = 1; m < pointCount - 1; m++) {
            double dt = points[m + 1].height - points[m - 1].height;
            slopes[m] = (points[m - 1].distance - points[m + 1].distance) / dt;
            angles[m] = points[m - 1].la == null || points[m + 1].la == null ? Double.NaN
                    : points[m - 1].distanceTo(points[m + 1]) / dt;
        }
        if (pointCount >= 3) {
            slopes[0] = slopes[1];
            angles[0] = angles[1];
            slopes[pointCount - 1] = slopes[pointCount - 2];
            angles[pointCount - 1] = angles[pointCount - 2];
        } else if (pointCount > 0) {
            Arrays.fill(slopes, Double.NaN);
            Arrays.fill(angles, Double.NaN);
        }
        ready = true;
        return this;
    }

    /** Deletes the first point within the tolerance of the given time. */
    public void setValue(int index, double time, double tolerance) {
        int m = 0;
        while (m < pointCount && Math.abs(points[m].height - time) > tolerance) {
            m++;
        }
        if (m >= pointCount) {
            return;
        }
        Waypoint[] kept = new Waypoint[pointCount - 1];
        System.arraycopy(points, 0, kept, 0, m);
        System.arraycopy(points, m + 1, kept, m, pointCount - 1 - m);
        rebuild(kept);
    }

    /** Crops the start: drops the points earlier than the time plus the margin. */
    @Override
    public void setPoint(int index, double time, double margin) {
        int m = 0;
        while (m < pointCount && points[m].height - time < margin) {
            m++;
        }
        if (m >= pointCount - 1) {
            return;
        }
        rebuild(Arrays.copyOfRange(points, m, pointCount));
    }

    /** Crops the end: drops the points later than the time plus the margin. */
    @Override
    public void setRange(int index, double time, double margin) {
        int m = pointCount;
        while (m > 1 && points[m - 1].height - time > margin) {
            m--;
        }
        if (m <= 1) {
            return;
        }
        rebuild(Arrays.copyOf(points, m));
    }

    /** Shifts the time scale so that the given time becomes zero. */
    @Override
    public void setValue(int index, double time) {
        for (int m = 0; m < pointCount; m++) {
            points[m].height = points[m].height - time;
        }
        if (notes != null) {
            for (Annotation note : notes) {
                note.x -= time;
            }
        }
        dirty = true;
        setEnabled(true);
    }

    private void rebuild(Waypoint[] kept) {
        points = kept;
        ready = false;
        dirty = true;
        setEnabled(true);
    }

    /** Sets the time of a point. */
    @Override
    public void setMin(int index, double time) {
        points[index].height = time;
        dirty = true;
        setEnabled(true);
    }

    /** Sets the altitude of a point. */
    @Override
    public void setMax(int index, double altitude) {
        points[index].distance = altitude;
        dirty = true;
        setEnabled(true);
    }

    /** Sets the reference altitude of the profile. */
    @Override
    public void setWeight(int index, double altitude) {
        offset = altitude;
        dirty = true;
    }

    /** Sets the time and altitude of a point. */
    @Override
    public void setBounds(int index, double time, double altitude) {
        points[index].height = time;
        points[index].distance = altitude;
        dirty = true;
        setEnabled(true);
    }

    /** Gives the jump the time of its first point as its date. */
    @Override
    public void setStyle(Entry entry) {
        if (pointCount > 0 && points[0].timestamp != null) {
            entry.startTime = points[0].timestamp;
        }
    }

    @Override
    public int getItemCount() {
        return pointCount;
    }

    @Override
    public double[] getXValues() {
        double[] times = new double[pointCount];
        for (int m = 0; m < pointCount; m++) {
            times[m] = points[m].height;
        }
        return times;
    }

    @Override
    public double[] getYValues() {
        return altitudes;
    }

    @Override
    public double[] getValues() {
        return slopes;
    }

    @Override
    public double getValue(int index) {
        return altitudes[index];
    }

    @Override
    public double getDelta(int index) {
        return slopes[index];
    }

    @Override
    public double getScale(int index) {
        return angles[index];
    }

    @Override
    public double getOffset(int index) {
        return altitudes[index] - offset;
    }

    @Override
    public double getWeight(int index) {
        return points[index].height;
    }

    @Override
    public double getLabelValue(int index) {
        return notes.get(index).x;
    }

    @Override
    public double getTotal() {
        return pointCount == 0 ? 0.0 : points[pointCount - 1].height - points[0].height;
    }

    @Override
    public int getSeriesIndex() {
        return 2 + 2 * pointCount;
    }

    @Override
    public Waypoint[] getPoints() {
        return points;
    }

    @Override
    public Waypoint getPoint(int index) {
        return points[index];
    }

    /** The point nearest the given time. */
    @Override
    public Waypoint findPoint(double time) {
        Waypoint nearest = null;
        for (int m = 0; m < pointCount; m++) {
            if (nearest == null || Math.abs(points[m].height - time) < Math.abs(nearest.height - time)) {
                nearest = points[m];
            }
        }
        return nearest;
    }

    /** The points as lines of time and altitude. */
    @Override
    public String getLabel() {
        StringBuilder text = new StringBuilder();
        for (int m = 0; m < pointCount; m++) {
            text.append(points[m].height).append('\t').append(points[m].distance).append('\n');
        }
        return text.toString();
    }

    @Override
    public String toString() {
        return offset + "\t" + tag;
    }

    @Override
    public void addAnnotation(double x, double y, String text) {
        if (notes == null) {
            notes = new ArrayList<>();
        }
        notes.add(new Annotation(x, y, text));
        dirty = true;
    }

    @Override
    public Annotation getItem(int index) {
        return notes.get(index);
    }

    @Override
    public ArrayList<Annotation> getItems() {
        return notes;
    }

    /** Removes the label with this text. */
    @Override
    public void setName(String text) {
        if (notes != null) {
            notes.removeIf(note -> note.text.equals(text));
            notes = notes.isEmpty() ? null : notes;
            dirty = true;
        }
    }

    @Override
    public void clear() {
        notes = null;
        dirty = true;
    }

    @Override
    public void swapItems(int first, int second) {
        notes.set(first, notes.set(second, notes.get(first)));
    }

    @Override
    public void moveItem(int from, int to) {
        notes.add(to, notes.remove(from));
    }

    protected Object writeReplace() {
        labels = notes != null && !notes.isEmpty() ? new AnnotationList(notes) : null;
        return this;
    }

    protected Object readResolve() {
        notes = labels != null ? labels.getAnnotations() : null;
        return this;
    }
}

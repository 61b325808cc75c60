package seldanor;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Vector;

/**
 * Profile of a recorded flight with derived distance, heading, speed and energy series, optionally
 * corrected for a list of winds.
 */
public class WindProfile extends Profile implements SeriesData {
    /**
     * Flag for when the derived series are current
     * @see #setEnabled(boolean)
     */
    protected transient boolean computed = false;

    /** Cumulative horizontal distance from the start */
    protected transient double[] distance;
    /** Track heading between neighbouring points in degrees */
    protected transient double[] heading;
    /** Horizontal speed between neighbouring points */
    protected transient double[] horizontalSpeed;
    /** Rate of change of the heading over time */
    protected transient double[] turnRate;
    /** Climb angle in degrees from the altitude and distance changes */
    protected transient double[] climbAngle;
    /** Specific energy from speed and altitude */
    protected transient double[] energy;
    /** Energy lost since the previous point */
    protected transient double[] energyLoss;

    /*
     * Computed statistics
     */
    protected transient int exitAltitude;
    protected transient int openingAltitude;
    protected transient int freefallTime;
    protected transient int canopyTime = Integer.MAX_VALUE;

    /** Flag for applying the winds to all points in calculations */
    protected transient boolean windsSet = false;
    protected transient List<ProfilePoint> windList = new ArrayList<ProfilePoint>();
    /** Serialized form of the wind list */
    @XStreamAlias("winds")
    protected WindowListState windsData;

    /** Display labels, stored masked and unmasked on class load */
    private static final String[] labels = new String[11];

    static {
        labels[0] = unmask("");
        labels[1] = unmask("");
        labels[2] = unmask("");
        labels[3] = unmask("");
        labels[4] = unmask("");
        labels[5] = unmask("");
        labels[6] = unmask("");
        labels[7] = unmask("");
        labels[8] = unmask("");
        labels[9] = unmask("");
        labels[10] = unmask("");
    }

    private static String unmask(String masked) {
        char[] chars = masked.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 6;
                    break;
                case 1:
                    key = 120;
                    break;
                case 2:
                    key = 122;
                    break;
                case 3:
                    key = 105;
                    break;
                default:
                    key = 110;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }

    @Override
    protected Object writeReplace() {
        if (windList != null && windList.size() > 0) {
            windsData = new WindowListState(windList.toArray(new ProfilePoint[]{}), windsSet);
        } else {
            windsData = null;
        }
        super.writeReplace();
        return this;
    }

    @Override
    protected Object readResolve() {
        super.readResolve();
        // Restore the wind handling from the serialized state
        windsSet = (windsData != null ? windsData.isApplied() : false);
        if (windsData != null) {
            windList = windsData.getWindows();
        } else {
            windList = new Vector<>();
        }
        return this;
    }

    /** Creates a new empty WindProfile */
    public WindProfile() {
    }

    /**
     * Creates a new WindProfile assigned as initially enabled (or not), and with no points specified.
     * @param enabled Whether the profile is enabled
     */
    public WindProfile(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Creates a new profile with the indicated offset and points.
     * @param offset Offset of the profile
     * @param points Array of Waypoint points
     */
    public WindProfile(double offset, Waypoint[] points) {
        this.offset = offset;
        this.points = points;
    }

    /**
     * Moves pending points into the point array and allocates the derived series, unless the profile is
     * already ready.
     */
    @Override
    public WindProfile copy() {
        if (ready) {
            return this;
        }
        if (points == null) {
            if (pending != null) {
                pointCount = pending.size();
                points = pending.toArray(new Waypoint[]{});
                pending = null;
            }
        } else {
            pointCount = points.length;
        }
        super.copy();

        distance = new double[pointCount];
        heading = new double[pointCount];
        horizontalSpeed = new double[pointCount];
        turnRate = new double[pointCount];
        climbAngle = new double[pointCount];
        energy = new double[pointCount];
        energyLoss = new double[pointCount];

        return this;
    }

    /**
     * Keeps only the points in the specified range
     * @param from Lowest height kept
     * @param to Highest height kept
     */
    public void keepRange(int from, int to) {
        pending = new Vector<>();
        Waypoint[] pointArray = this.points;
        int m = pointArray.length;

        for (int p = 0, n = m; p < n; p++) {
            Waypoint pt = pointArray[p];
            if (pt.height >= from && pt.height <= to) {
                pending.add(pt);
            }
        }

        ready = false;
        this.points = null;
        setEnabled(true);
    }

    /**
     * Thins the points: near the selected range they are kept at least 1 apart, elsewhere at least 10 apart
     * @param from Start of the range
     * @param to End of the range
     */
    public void selectSpaced(int from, int to) {
        Waypoint lastAdded = null;
        pending = new Vector<Waypoint>();
        Waypoint[] pointArray = this.points;
        int m = pointArray.length;

        for (int p = 0, n = m; p < n; p++) {
            Waypoint pt = pointArray[p];
            if (lastAdded != null) {
                boolean keep;
                if (pt.height >= from - 30.0 && pt.height <= to + 30.0
                        && pt.height - lastAdded.height >= 10.0) {
                    keep = true;
                } else if (pt.height >= from - 10.0 && pt.height <= to + 10.0
                        && pt.height - lastAdded.height >= 1.0) {
                    keep = true;
                } else {
                    keep = pt.height - lastAdded.height >= 10.0;
                }
                if (!keep) {
                    continue;
                }
            }
            lastAdded = pt;
            pending.add(pt);
        }
        ready = false;
        this.points = null;
        setEnabled(true);
    }

    /**
     * Thins the points inside the range to at least 10 apart and keeps all points outside it
     * @param from Start of the range
     * @param to End of the range
     */
    @Override
    public void swapItems(int from, int to) {
        Waypoint lastAdded = null;
        pending = new Vector<Waypoint>();
        Waypoint[] pointArray = this.points;
        int m = pointArray.length;

        for (int p = 0, n = m; p < n; p++) {
            Waypoint pt = pointArray[p];
            if (lastAdded != null && pt.height > from + 10.0 && pt.height < to - 10.0
                    && pt.height - lastAdded.height < 10.0) {
                continue;
            }
            lastAdded = pt;
            pending.add(pt);
        }
        ready = false;
        computed = false;
        this.points = null;
        setEnabled(true);
    }

    /**
     * Computes the derived series unless they are current and no rebuild is requested
     * @param tag Whether to rebuild even if the series are current
     */
    @Override
    public WindProfile setEnabled(boolean tag) {
        if (computed && !tag) {
            return this;
        }
        copy();
        super.setEnabled(tag);
        if (pointCount == 0) {
            return this;
        }
        int zeroIndex = 0;
        if (!enabled) {
            climbAngle[pointCount - 1] = climbAngle[0] = heading[0] = Double.NaN;
            distance[0] = 0.0;
            for (int m = 1; m < pointCount - 1; m++) {
                PolarPoint step = points[m - 1].vectorTo(points[m]);
                if (windsSet && windList != null && windList.size() > 0) {
                    // Combine the step with the wind drift over its duration
                    ProfilePoint wind = ProfilePoint.findInterpolated(windList,
                            (points[m - 1].distance.doubleValue() + points[m].distance.doubleValue()) / 2.0);
                    step = step.add(new PolarPoint(wind.direction,
                            wind.speed * Base64Codec.toWindTimeUnits(
                                    points[m].height.doubleValue() - points[m - 1].height.doubleValue())));
                }
                heading[m] = step.angle;
                distance[m] = distance[m - 1] + Base64Codec.fromWindDistanceUnits(step.distance);
                if (points[m].height <= 0.0) {
                    zeroIndex = m;
                }
            }
            if (pointCount >= 3) {
                distance[pointCount - 1] = 2.0 * distance[pointCount - 2] - distance[pointCount - 3];
            } else if (pointCount >= 2) {
                distance[pointCount - 1] = distance[pointCount - 2];
            }

            // Smooth the headings through sine and cosine to avoid the jump at 360 degrees
            double[] sines = new double[pointCount];
            double[] cosines = new double[pointCount];
            for (int m = 1; m < pointCount - 1; m++) {
                sines[m] = Math.sin(Math.toRadians(heading[m]));
                cosines[m] = Math.cos(Math.toRadians(heading[m]));
            }
            sines = SeriesSmoother.smooth(sines, 5);
            cosines = SeriesSmoother.smooth(cosines, 5);
            for (int m = 1; m < pointCount - 1; m++) {
                heading[m] = Math.toDegrees(Math.atan2(sines[m], cosines[m]));
            }
            if (pointCount >= 3) {
                heading[0] = 2.0 * heading[1] - heading[2];
                heading[pointCount - 1] = 2.0 * heading[pointCount - 2] - heading[pointCount - 3];
            } else if (pointCount >= 2) {
                heading[0] = heading[1];
                heading[pointCount - 1] = heading[pointCount - 2];
            }
            for (int m = 0; m < pointCount; m++) {
                if (heading[m] < 0.0) {
                    heading[m] = heading[m] + 360.0;
                }
                if (heading[m] >= 360.0) {
                    heading[m] = heading[m] - 360.0;
                }
            }

            // Shift the distances so that time zero lies at distance zero
            double zeroDistance;
            if (pointCount > zeroIndex + 1) {
                zeroDistance = distance[zeroIndex] - (distance[zeroIndex + 1] - distance[zeroIndex])
                        * (points[zeroIndex].height / (points[zeroIndex + 1].height - points[zeroIndex].height));
            } else {
                zeroDistance = 0.0;
            }
            distance[0] = -zeroDistance;
            for (int m = 1; m < pointCount; m++) {
                distance[m] += distance[0];
            }

            for (int m = 1; m < pointCount - 1; m++) {
                climbAngle[m] = Math.toDegrees(Math.atan2(points[m + 1].distance - points[m - 1].distance,
                        distance[m + 1] - distance[m - 1]));
            }
            turnRate[pointCount - 1] = Double.NaN;
            horizontalSpeed[pointCount - 1] = Double.NaN;
            turnRate[0] = Double.NaN;
            horizontalSpeed[0] = Double.NaN;

            for (int m = 1; m < pointCount - 1; m++) {
                horizontalSpeed[m] = (distance[m + 1] - distance[m - 1]) / (points[m + 1].height - points[m - 1].height);
                double turn = heading[m + 1] - heading[m - 1];
                while (turn > 180.0) {
                    turn -= 360.0;
                }
                while (turn < -180.0) {
                    turn += 360.0;
                }
                if (Double.isNaN(turn) || points[m + 1].height.equals(points[m - 1].height)) {
                    turnRate[m] = Double.NaN;
                } else {
                    turnRate[m] = turn / (points[m + 1].height - points[m - 1].height);
                    if (Double.isInfinite(turnRate[m])) {
                        turnRate[m] = Double.NaN;
                    } else {
                        while (turnRate[m] > 180.0) {
                            turnRate[m] -= 360.0;
                        }
                        while (turnRate[m] < -180.0) {
                            turnRate[m] += 360.0;
                        }
                    }
                }
            }
            if (pointCount >= 2) {
                horizontalSpeed[0] = horizontalSpeed[1];
                horizontalSpeed[pointCount - 1] = horizontalSpeed[pointCount - 2];
            }
        }
        horizontalSpeed = SeriesSmoother.smooth(horizontalSpeed, 2);
        climbAngle = SeriesSmoother.smooth(climbAngle, 2);
        turnRate = SeriesSmoother.smooth(turnRate, 2);

        for (int m = 0; m < pointCount; m++) {
            energy[m] = (slopes[m] * slopes[m] + horizontalSpeed[m] * horizontalSpeed[m]) * 0.5 + altitudes[m] * 9.81;
            if (m > 0) {
                energyLoss[m] = energy[m - 1] - energy[m];
            }
        }
        energyLoss = SeriesSmoother.smooth(energyLoss, 2);

        computed = true;
        return this;
    }

    /**
     * Finds the start, settle and stop points of the flight, makes the times relative to the start and the
     * altitudes relative to the lowest point, and fills the record's statistics if none are set yet.
     * @param record Record receiving the start time and statistics
     */
    public void normalize(Entry record) {
        if (pointCount == 0) {
            return;
        }
        double[] slopeSquares = new double[pointCount];
        double[] ascentSquares = new double[pointCount];
        double[] sumSquares = new double[pointCount];
        int startIndex = -1;
        int settledIndex = -1;
        int stopIndex = -1;
        // Missing values are marked with -1
        for (int m = 0; m < pointCount; m++) {
            slopeSquares[m] = Double.isNaN(slopes[m]) ? -1.0 : slopes[m] * slopes[m];
            ascentSquares[m] = Double.isNaN(horizontalSpeed[m]) ? -1.0 : horizontalSpeed[m] * horizontalSpeed[m];
            sumSquares[m] = !Double.isNaN(slopes[m]) && !Double.isNaN(horizontalSpeed[m])
                    ? slopeSquares[m] + ascentSquares[m] : -1.0;
        }
        int peakIndex = 0;
        int lowestIndex = pointCount - 1;
        double peakAltitude = Double.NEGATIVE_INFINITY;
        double lowestAltitude = Double.POSITIVE_INFINITY;
        for (int m = 0; m < pointCount; m++) {
            if (points[m].distance >= peakAltitude) {
                // A new highest point restarts the search
                peakAltitude = points[m].distance - 0.5;
                peakIndex = m;
                startIndex = -1;
                settledIndex = -1;
                stopIndex = -1;
            }
            if (slopeSquares[m] > 100.0 && slopeSquares[m] >= 0.0 && startIndex < 0
                    && points[m].height - points[peakIndex].height >= 0.0) {
                startIndex = m;
            }
            if (slopeSquares[m] < 225.0 && slopeSquares[m] >= 0.0 && settledIndex < 0 && startIndex >= 0
                    && points[m].height - points[startIndex].height >= 3.0) {
                settledIndex = m;
            }
            if (sumSquares[m] < 1.0 && sumSquares[m] >= 0.0 && stopIndex < 0) {
                stopIndex = m;
            }
            if (points[m].distance < lowestAltitude) {
                lowestAltitude = points[m].distance - 0.5;
                lowestIndex = m;
            }
        }
        for (int m = startIndex; m > 0; m--) {
            if (slopeSquares[m] > 36.0 && slopeSquares[m] >= 0.0) {
                startIndex = m;
            } else {
                break;
            }
        }
        if (startIndex == 3) {
            // Step back over samples without a value
            do {
                startIndex--;
            } while (startIndex >= 0 && slopeSquares[startIndex] == -1.0);
            startIndex++;
        }
        if (startIndex < 0) {
            startIndex = peakIndex;
        }
        if (settledIndex < 0 || settledIndex < startIndex) {
            settledIndex = startIndex;
        }
        if (stopIndex < 0 || stopIndex < settledIndex) {
            stopIndex = lowestIndex > settledIndex ? lowestIndex : settledIndex;
        }

        double referenceTime = points[startIndex].height;
        double referenceDistance = distance[startIndex];
        double baseAltitude = points[lowestIndex].distance;
        exitAltitude = (int) Math.round(points[startIndex].distance.doubleValue() - baseAltitude);
        openingAltitude = (int) Math.round(points[settledIndex].distance.doubleValue() - baseAltitude);
        freefallTime = (int) Math.round(points[settledIndex].height.doubleValue() - referenceTime);
        canopyTime = (int) Math.round(points[stopIndex].height.doubleValue() - referenceTime - freefallTime);
        record.startTime = new Date(record.startTime.getTime() + Math.round(referenceTime * 1000.0));
        for (int m = 0; m < pointCount; m++) {
            points[m].height = points[m].height - referenceTime;
            distance[m] -= referenceDistance;
            points[m].distance = points[m].distance - baseAltitude;
        }
        offset = Double.NaN;
        if (AppConfig.groundElevationEnabled()) {
            if (AppConfig.groundElevationFromTerrain()) {
                offset = TerrainServiceClient.fetchElevation(points[stopIndex].la, points[stopIndex].lo);
            } else {
                offset = AppConfig.groundElevation();
            }
        }
        if (TerrainServiceClient.isNaNValue(offset)) {
            offset = baseAltitude;
        }
        if (record.exitAltitude != 0 || record.openingAltitude != 0 || record.freefallTime != 0
                || record.canopyTime != 0) {
            return;
        }
        record.exitAltitude = exitAltitude;
        record.openingAltitude = openingAltitude;
        record.freefallTime = freefallTime;
        record.canopyTime = canopyTime;
    }

    /**
     * Removes the distance entry of the first point within the tolerance of the given height
     * @param dim Passed on to the base class
     * @param extra Height of the point
     * @param rate Tolerance
     */
    @Override
    public void setValue(int dim, double extra, double rate) {
        int m = 0;
        while (m < pointCount && Math.abs(points[m].height.doubleValue() - extra) > rate) {
            m++;
        }
        if (m >= pointCount) {
            return;
        }
        double[] vector = new double[pointCount - 1];
        for (int n = 0; n < m; n++) {
            vector[n] = distance[n];
        }
        for (int n = m; n < pointCount - 1; n++) {
            vector[n] = distance[n + 1];
        }
        distance = vector;

        super.setValue(dim, extra, rate);
    }

    // Shifts the distances past the skipped leading points before the base class updates the points
    @Override
    public void setPoint(int index, double value, double extra) {
        int m = 0;
        while (m < pointCount && points[m].height - value < extra) {
            m++;
        }
        if (m >= pointCount - 1) {
            return;
        }
        for (int n = m; n < pointCount; n++) {
            distance[n - m] = distance[n];
        }
        super.setPoint(index, value, extra);
    }

    @Override
    public void setRange(int len, double rate, double offsets) {
        super.setRange(len, rate, offsets);
    }

    /**
     * Updates the base profile, reduces the remaining time by the value and recomputes
     * @param index Passed on to the base class
     * @param value Amount removed
     */
    @Override
    public void setValue(int index, double value) {
        super.setValue(index, value);
        if (canopyTime > 0) {
            if (canopyTime > value) {
                canopyTime = (int) (canopyTime - value);
            } else {
                canopyTime = 0;
            }
        }
        setEnabled(true);
    }

    /*
     * Wind Item handling
     */
    public boolean isWindsSet() {
        return windsSet;
    }

    public void setWindsSet(boolean windsSet) {
        this.windsSet = windsSet;
    }

    // Removes all winds for the profile
    public void clearWinds() {
        windList = null;
    }

    public List<ProfilePoint> getWindList() {
        return windList;
    }

    public void sortWinds() {
        List<ProfilePoint> list = (windList != null ? windList : null);
        if (list == null) {
            return;
        }
        Collections.sort(list, new IntFieldComparator(this));
    }

    public void addWind(ProfilePoint windItem) {
        if (windList == null) {
            windList = new Vector<>();
        }
        windList.add(windItem);
    }

    public void addWindSample(int altitude, int direction, double speed) {
        addWind(new ProfilePoint(altitude, direction, speed));
    }

    /*
     * Getters
     */
    /**
     * Returns the climb angles between neighbouring points
     * @return The climb angles in degrees
     */
    public double[] getClimbAngles() {
        setEnabled(false);
        return climbAngle;
    }

    /**
     * Returns the climb angle at a point
     * @param index Index for point in wind profile series
     * @return The climb angle, or 0 outside the series
     */
    public double getClimbAngleAt(int index) {
        setEnabled(false);
        if (index < 0) {
            return 0;
        } else if (index < pointCount) {
            return climbAngle[index];
        }
        return 0;
    }

    /**
     * Returns the cumulative distances
     * @return The cumulative distances for the points in wind profile series
     */
    public double[] getDistances() {
        setEnabled(false);
        return distance;
    }

    /**
     * Returns the cumulative distance at a point
     * @param index Index for point in wind profile series
     * @return The distance, or 0 outside the series
     */
    public double getDistanceAt(int index) {
        setEnabled(false);
        if (index < 0) {
            return 0;
        } else if (index < pointCount) {
            return distance[index];
        }
        return 0;
    }

    /**
     * Returns the distance at the first point whose height is not below the given one
     * @param measure_m Height to look for
     * @return The distance at that point, or 0 if there is none
     */
    public double getDistanceAtTime(double measure_m) {
        setEnabled(false);

        int m = 0;
        for (int n = pointCount; m < n; m++) {
            if (!(points[m].height < measure_m)) {
                break;
            }
        }
        return getDistanceAt(m);
    }

    /**
     * Returns the horizontal speeds
     * @return The horizontal speeds between neighbouring points
     */
    public double[] getHorizontalSpeeds() {
        setEnabled(false);
        return horizontalSpeed;
    }

    /**
     * Returns the horizontal speed at a point
     * @param index Index for point in wind profile series
     * @return The horizontal speed, or NaN outside the series
     */
    public double getHorizontalSpeedAt(int index) {
        setEnabled(false);
        if (index < 0) {
            return Double.NaN;
        } else if (index < pointCount) {
            return horizontalSpeed[index];
        }
        return Double.NaN;
    }

    /**
     * Returns the total speed from the horizontal and vertical components
     * @param index Index for point in wind profile series
     * @return The speed, or NaN outside the series
     */
    public double getSpeedAt(int index) {
        setEnabled(false);
        if (index < 0) {
            return Double.NaN;
        } else if (index < pointCount) {
            return Math.sqrt(horizontalSpeed[index] * horizontalSpeed[index] + slopes[index] * slopes[index]);
        }
        return Double.NaN;
    }

    /**
     * Returns the track headings
     * @return The heading from point to point
     */
    public double[] getHeadings() {
        setEnabled(false);
        return heading;
    }

    /**
     * Returns the track heading at a point
     * @param index Index for point in wind profile series
     * @return The heading, or 0 outside the series
     */
    public double getHeadingAt(int index) {
        setEnabled(false);
        if (index < 0) {
            return 0;
        } else if (index < pointCount) {
            return heading[index];
        }
        return 0;
    }

    /**
     * Returns the turn rates
     * @return The rate of change of the heading from point to point
     */
    public double[] getTurnRates() {
        setEnabled(false);
        return turnRate;
    }

    /**
     * Returns the turn rate at a point
     * @param index Index for point in wind profile series
     * @return The turn rate, or NaN outside the series
     * @see #getTurnRates()
     */
    public double getTurnRateAt(int index) {
        setEnabled(false);
        if (index < 0) {
            return Double.NaN;
        } else if (index < pointCount) {
            return turnRate[index];
        }
        return Double.NaN;
    }

    /**
     * Returns the computed energy losses
     * @return The energy losses along the wind profile
     */
    public double[] getEnergyLosses() {
        setEnabled(false);

        return energyLoss;
    }

    /*
     * Interface methods
     */
    /* Returns the points waiting to be moved into the point array */
    @Override
    public Vector<Waypoint> getPendingPoints() {
        return pending;
    }

    @Override
    public int getSeriesIndex() {
        int basicData = super.getSeriesIndex();

        basicData += 2 + 4 * pointCount + 4 * pointCount;
        return basicData;
    }

    /**
     * Lists the profile points as tab separated text with a header
     * @return The string
     */
    @Override
    public String getLabel() {
        NumberFormat f = NumberFormat.getInstance();
        f.setMaximumFractionDigits(1);
        f.setMinimumFractionDigits(1);

        NumberFormat n = NumberFormat.getInstance();
        n.setMaximumFractionDigits(32);
        n.setMinimumFractionDigits(1);

        // Ensures the series are built before listing
        setEnabled(false);

        StringBuilder value = new StringBuilder();
        value.append(labels[0]);
        value.append(AppConfig.isMetric() ? "" : labels[6]);
        value.append(labels[5]);
        value.append(AppConfig.speedPerHour()
                ? (AppConfig.isMetric() ? labels[7] : labels[4])
                : (AppConfig.isMetric() ? labels[2] : labels[1]));
        value.append(labels[8]);
        value.append(AppConfig.speedPerHour()
                ? (AppConfig.isMetric() ? labels[7] : labels[4])
                : (AppConfig.isMetric() ? labels[2] : labels[1]));
        value.append(labels[3]);

        String s = value.toString();
        for (int m = 0, n1 = pointCount; m < n1; m++) {
            s += f.format(points[m].height)
                    + "\t" + Math.round(Base64Codec.altitude(AppConfig.isMetric(), points[m].distance.doubleValue()))
                    + "\t" + n.format(points[m].la)
                    + "\t" + n.format(points[m].lo)
                    + "\t" + f.format(Base64Codec.speed(AppConfig.speedPerHour(), AppConfig.isMetric(), slopes[m]))
                    + "\t" + f.format(Base64Codec.speed(AppConfig.speedPerHour(), AppConfig.isMetric(), angles[m]))
                    + "\n";
        }
        return s;
    }

    /**
     * Returns the string representation of the profile object followed by the number of points and each
     * of the points on its own line.
     * @return The Profile string
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(super.toString());
        result.ensureCapacity(result.length() + (pointCount + 1) * 75);
        result.append(labels[9] + pointCount + labels[10]);

        for (Waypoint w : points) {
            result.append(w + "\n");
        }
        return result.toString();
    }

    @Override
    public WindProfile clone() {
        WindProfile copy = new WindProfile();

        copy.tag = this.tag;
        copy.offset = this.offset;
        copy.pointCount = this.pointCount;
        copy.ready = this.ready;
        copy.dirty = this.dirty;

        copy.points = this.points.clone();
        copy.slopes = this.slopes.clone();
        copy.angles = this.angles.clone();
        if (this.notes != null) {
            copy.notes = (ArrayList) this.notes.clone();
        }
        copy.computed = this.computed;

        copy.distance = this.distance.clone();
        copy.heading = this.heading.clone();
        copy.horizontalSpeed = this.horizontalSpeed.clone();
        copy.turnRate = this.turnRate.clone();
        copy.climbAngle = this.climbAngle.clone();
        copy.energy = this.energy.clone();
        copy.energyLoss = this.energyLoss.clone();
        copy.exitAltitude = this.exitAltitude;
        copy.openingAltitude = this.openingAltitude;
        copy.freefallTime = this.freefallTime;
        copy.canopyTime = this.canopyTime;
        copy.windsSet = this.windsSet;
        copy.windList = this.windList != null ? new ArrayList<ProfilePoint>(this.windList) : null;

        return copy;
    }
}

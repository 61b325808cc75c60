/*
 * Adds an integer altitude to a Motion's direction and speed. Static helpers look up a point at
 * any altitude in a log: the double altitude is rounded, clamped to the log's ends and
 * binary-searched, and a miss is linearly interpolated between its two neighbours. Direction takes
 * the shorter way round when the two directions straddle 0°.
 */
package seldanor;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.util.Collections;
import java.util.List;

/** Точка на профиле траектории полёта */
public class ProfilePoint extends Motion {

    /** Высота */
    @XStreamAsAttribute
    @XStreamAlias("altitude")
    public Integer altitude;

    public ProfilePoint(int altitude, int direction, double speed) {
        super(direction, speed);
        this.altitude = altitude;
    }

    public ProfilePoint(Motion motion) {
        super(motion.direction, motion.speed);
        altitude = 0;
    }

    /** Найти точку на заданной высоте, интерполируя между соседними */
    public static ProfilePoint findInterpolated(List<ProfilePoint> altitudeLog, double altitude) {
        // Math.round rounds halves up, so 1234.5 becomes 1235 and -0.5 becomes 0.
        return findInterpolatedAt(altitudeLog, (int)Math.round(altitude));
    }
 
    /** Найти точку на заданной высоте, интерполируя между соседними */
    public static ProfilePoint findInterpolatedAt(List<ProfilePoint> altitudeLog, int altitude) {
        // The log must be non-empty and sorted by ProfilePointComparator; these two clamps also
        // keep both neighbour indices below in range.
        if (altitude <= altitudeLog.get(0).altitude) return altitudeLog.get(0);
        if (altitude >= altitudeLog.get(altitudeLog.size() - 1).altitude) return altitudeLog.get(altitudeLog.size() - 1);
        int i = Collections.binarySearch(altitudeLog, new ProfilePoint(altitude, 0, 0), new ProfilePointComparator());
        if (i >= 0) return altitudeLog.get(i);
        // On a miss binarySearch returns -(insertion point) - 1, so -i-2 and -i-1 are the entries
        // on either side: for altitudes 100, 200, 300 and a query of 250, i is -3, giving indices
        // 1 and 2.
        return interpolateBetween(altitudeLog.get(-i - 2), altitudeLog.get(-i - 1), altitude);
    }

    /** Дать интерполированную точку между двумя заданными */
    public static ProfilePoint interpolateBetween(ProfilePoint x, ProfilePoint y, int altitude) {
        ProfilePoint interpolated = new ProfilePoint(altitude, 0, 0);
        // Direction and speed both use the fraction t = (altitude - x.altitude) / (y.altitude -
        // x.altitude); the (int) cast truncates toward zero.
        if (Math.abs(y.direction - x.direction) <= 180)
            interpolated.direction = x.direction + (int)((y.direction - x.direction) * ((double)(altitude - x.altitude) / (y.altitude - x.altitude)));
        else {
            // Переход через 0°: к меньшему направлению прибавляется полный оборот
            boolean xLower = x.direction < y.direction;
            // The inputs are shifted here and restored two lines down; 350° and 10° at t = 0.5
            // give 350 + 0.5 × 20 = 360, which then wraps to 0.
            if (xLower) x.direction += 360; else y.direction += 360;
            interpolated.direction = x.direction + (int)((y.direction - x.direction) * ((double)(altitude - x.altitude) / (y.altitude - x.altitude)));
            if (xLower) x.direction -= 360; else y.direction -= 360;
            if (interpolated.direction >= 360) interpolated.direction -= 360;
        }
        interpolated.speed = x.speed + (y.speed - x.speed) * ((double)(altitude - x.altitude) / (y.altitude - x.altitude));
        return interpolated;
    }

	@Override
    public String toString() {
        return super.toString() + text + altitude + "";
    }

    private static final String text;

    static {
        text = decode("");
    }

    /** Расшифровать строковую константу */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 119;
                    break;
                case 1:
                    key = 123;
                    break;
                case 2:
                    key = 92;
                    break;
                case 3:
                    key = 119;
                    break;
                default:
                    key = 51;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        return new String(chars).intern();
    }
}

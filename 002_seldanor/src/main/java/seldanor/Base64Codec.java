package seldanor;

import java.util.Base64;

/**
 * The program's codecs (Base64 for the licence and the upload signature, hex for the device protocol)
 * and its unit conversions and rounding. Stored values are SI: metres, seconds, metres per second.
 */
class Base64Codec {

    static final double FOOT = 0.3048;
    static final double MILE = 1609.344;
    static final double NAUTICAL_MILE = 1852.0;
    static final double KNOT = NAUTICAL_MILE / 3600.0;

    static byte[] decode(String text) {
        return Base64.getMimeDecoder().decode(text);
    }

    static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    static int decode(char high, char low) {
        return Integer.parseInt("" + high + low, 16);
    }

    static int decode(char c1, char c2, char c3, char c4) {
        return Integer.parseInt("" + c1 + c2 + c3 + c4, 16);
    }

    static String encode(int value) {
        return String.format("%02X", value);
    }

    static double toDouble(float value) {
        return Double.parseDouble(Float.toString(value));
    }

    /** An altitude in metres, as shown: metres, or feet. */
    static double altitude(boolean metric, double metres) {
        return metric ? metres : metres / FOOT;
    }

    /** An altitude as shown, back in metres. */
    static double toStorage(boolean metric, double value) {
        return metric ? value : value * FOOT;
    }

    /** A speed in metres per second, as shown: km/h or mph per hour, else m/s or ft/s. */
    static double speed(boolean perHour, boolean metric, double metresPerSecond) {
        if (perHour) {
            return metresPerSecond * 3600.0 / (metric ? 1000.0 : MILE);
        }
        return metric ? metresPerSecond : metresPerSecond / FOOT;
    }

    /** A long distance in metres, as shown: kilometres or miles. */
    static double convertAverage(boolean metric, double metres) {
        return metres / (metric ? 1000.0 : MILE);
    }

    static double roundToTenth(double value) {
        return Math.round(value * 10.0) / 10.0;
    }

    static double toLimit(double value) {
        return Math.max(0.0, roundToTenth(value));
    }

    /** A wind speed in metres per second, in knots to a tenth. */
    static double roundOne(double metresPerSecond) {
        return roundToTenth(metresPerSecond / KNOT);
    }

    /** A wind speed in knots, in metres per second. */
    static double toMetric(double knots) {
        return knots * KNOT;
    }

    /** Seconds of drift at one metre per second, in the nautical miles of a PolarPoint. */
    static double toWindTimeUnits(double seconds) {
        return seconds / NAUTICAL_MILE;
    }

    /** Nautical miles, in metres. */
    static double fromWindDistanceUnits(double nauticalMiles) {
        return nauticalMiles * NAUTICAL_MILE;
    }
}

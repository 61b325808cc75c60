/*
 * Holds one waypoint: the position and time inherited from TimedSample, plus a kind, a height and
 * a comment. Instances come from the constructors or the static factories. The parse methods fill
 * latitude, longitude, altitude and time from text, using shared US-locale formats that the static
 * block sets up. distanceTo and bearingTo apply great-circle formulas to degree coordinates, and
 * vectorTo combines the two into a PolarPoint. XStream writes height as attribute t and skips the
 * transient kind and comment.
 */
package seldanor;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

// a typed waypoint record with position and time
public class Waypoint extends TimedSample {

  /**
   * This is a boxed Double, so it stays null unless create or other code assigns it.
   */
  @XStreamAsAttribute @XStreamAlias("t") public Double height;
  public transient     String         comment; // not serialized
  public transient     WaypointKind   kind;

  private static NumberFormat nineDigitFormat;
  private static NumberFormat threeDigitFormat;
  private static NumberFormat oneDigitFormat;


  public Waypoint(WaypointKind kind) {
    this.kind = kind;
  }


  /**
   * The name is upper-cased before WaypointKind.valueOf, so any letter case matches a constant. An
   * unknown name throws IllegalArgumentException, and null throws NullPointerException.
   */
  public Waypoint(String kind) {
    this.kind = WaypointKind.valueOf(kind.toUpperCase());
  }


  private Waypoint(String kind, double lat, double lon, double alt, Date tim) {
    super(lat, lon, alt, tim);
    this.kind = WaypointKind.valueOf(kind.toUpperCase());
  }


  /**
   * The alt argument goes into the inherited distance field, the same field parseAltitude fills.
   */
  public static Waypoint create(String kind, double alt, double height) {
    Waypoint ret = new Waypoint(kind);
    ret.distance = alt;
    ret.height = height;
    return ret;
  }


  public static Waypoint createTimed(String kind, double lat, double lon, double alt, Date tim) {
      return new Waypoint(kind, lat, lon, alt, tim);
  }


  // variant taking float coordinates and a time in milliseconds
  public static Waypoint createFromFloats(String kind, float lat, float lon, float alt, long tim) {
    return new Waypoint(kind,
            Base64Codec.toDouble(lat),
            Base64Codec.toDouble(lon),
            alt,
            new Date(tim));
  }


  /**
   * All four parse methods follow one rule: they do nothing in a debug build or for null input,
   * and a ParseException leaves the old value in place.
   */
  void parseLatitude(String data) {
    if (AppConfig.debugBuild)
      return;

    if (data == null)
      return;

    try {
      // NumberFormat.parse reads the longest valid prefix, so "12.5abc" yields 12.5. With
      // Locale.US a comma is a grouping mark, so "1,234.5" gives 1234.5.
      la = nineDigitFormat.parse(data).doubleValue();
    }
    catch (ParseException e) {
      // ignore bad value
    }
  }


  void parseLongitude(String data) {
    if (AppConfig.debugBuild)
      return;

    if (data == null)
      return;

    try {
      lo = nineDigitFormat.parse(data).doubleValue();
    }
    catch (ParseException e) {
      // ignore bad value
    }
  }


  void parseAltitude(String data) {
    if (AppConfig.debugBuild)
      return;

    if (data == null)
      return;

    try {
      distance = nineDigitFormat.parse(data).doubleValue();
    }
    catch (ParseException e) {
      // ignore bad value
    }
  }


  void parseTime(String data) {
    if (AppConfig.debugBuild)
      return;

    if (data == null)
      return;

    try {
      // Formatter.parseDate decides which date text is accepted.
      timestamp = Formatter.parseDate(data);
    }
    catch (ParseException e) {
      // ignore bad value
    }
  }


  void setComment(String data) {
    comment = data;
  }


  /** Great-circle distance to another point, in metres. */
  public double distanceTo(Waypoint p) {
    // Haversine formula, where h is the squared half-chord. For (0,0) to (0,1), dLon is 0.017453
    // rad and h is about 7.615e-5. The result is 2 * 6371008.8 * asin(0.0087265), about 111195 m.
    double dLat = Math.toRadians(p.la - la);
    double dLon = Math.toRadians(p.lo - lo);
    double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
        + Math.cos(Math.toRadians(la)) * Math.cos(Math.toRadians(p.la)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
    // Math.min stops rounding from pushing the root above 1 for nearly antipodal points, where
    // asin would return NaN.
    return 2 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(h)));
  }


  /** Initial great-circle bearing to another point, in degrees from north, 0 to 360. */
  public double bearingTo(Waypoint p) {
    double from = Math.toRadians(la);
    double to = Math.toRadians(p.la);
    double dLon = Math.toRadians(p.lo - lo);
    // atan2 returns -180 to 180 degrees; for (0,0) to (0,1) it gives atan2(sin dLon, 0) = 90, due
    // east.
    double bearing = Math.toDegrees(Math.atan2(Math.sin(dLon) * Math.cos(to),
        Math.cos(from) * Math.sin(to) - Math.sin(from) * Math.cos(to) * Math.cos(dLon)));
    // Negative bearings are shifted into 0 to 360, so due west, -90, becomes 270.
    return bearing < 0 ? bearing + 360 : bearing;
  }


  /** The step to another point: its bearing, and its distance in nautical miles. */
  public PolarPoint vectorTo(Waypoint p) {
    // The distance in metres is divided by Base64Codec.NAUTICAL_MILE before it goes into the
    // PolarPoint with the bearing.
    return new PolarPoint(bearingTo(p), distanceTo(p) / Base64Codec.NAUTICAL_MILE);
  }


  /**
   * Mean Earth radius in metres; distanceTo multiplies the central angle by it.
   */
  private static final double EARTH_RADIUS = 6371008.8;


  /**
   * Appends strings[1], the kind, strings[0] and TimedSample's text in that order; outside a debug
   * build, a space follows for kinds other than WPT.
   */
  public String toString() {
    StringBuilder ret = new StringBuilder();
    ret.append(strings[1]);
    ret.append(kind);
    ret.append(strings[0]);
    ret.append(super.toString());
    if (!AppConfig.debugBuild && kind != WaypointKind.WPT)
      ret.append(" ");
    ret.append(kind != WaypointKind.WPT ? "" : "");
    ret.append(kind == WaypointKind.WPT ? "" : "");
    return ret.toString();
  }


  private static final String[] strings = {
    decode(""),
    decode("")
  };


  // XOR-decodes an obfuscated string constant
  private static String decode(String s) {
    // Each character is XORed with a key picked by its index modulo 5; intern returns the pooled
    // copy of the result.
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:  key = 1;  break;
        case 1:  key = 65; break;
        case 2:  key = 82; break;
        case 3:  key = 24; break;
        default: key = 13; break;
      }
      chars[i] = (char)(chars[i] ^ key);
    }
    return new String(chars).intern();
  }

  static {
    // initalize formatters
    nineDigitFormat = NumberFormat.getInstance(Locale.US);
    // Equal minimum and maximum fraction digits make formatting print exactly nine decimals, so
    // 1.5 formats as 1.500000000; these limits do not restrict parsing.
    nineDigitFormat.setMinimumFractionDigits(9);
    nineDigitFormat.setMaximumFractionDigits(9);
    // Same setup with three decimals: 2.25 formats as 2.250.
    threeDigitFormat = NumberFormat.getInstance(Locale.US);
    threeDigitFormat.setMinimumFractionDigits(3);
    threeDigitFormat.setMaximumFractionDigits(3);
    // One decimal, with DecimalFormat's default HALF_EVEN rounding, so 0.25 formats as 0.2.
    oneDigitFormat = NumberFormat.getInstance(Locale.US);
    oneDigitFormat.setMinimumFractionDigits(1);
    oneDigitFormat.setMaximumFractionDigits(1);
  }
}

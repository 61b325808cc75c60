/*
 * Holds a track's name, timestamp and latitude/longitude bounds, filled from strings by
 * package-level setters. While AppConfig.disabled is set, or when the argument is null, each
 * setter except setName returns without change. When a string fails to parse, the field keeps its
 * previous value, which is zero for a number never set. toString joins the fields with labels from
 * strings.
 */
package seldanor;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

public class GpxMetadata {

  public String name;

  public Date timestamp;

  public double minLatitude;

  public double maxLatitude;

  public double minLongitude;

  public double maxLongitude;

  /**
   * US locale, so '.' is the decimal separator; each instance has its own formatter.
   */
  private NumberFormat formatter = NumberFormat.getInstance(Locale.US);

  GpxMetadata() {}

  void setName(String s) {
    name = s;
  }

  void setTimestamp(String s) {
    if (AppConfig.disabled
            || s == null) {
      return;
    }
    try {
      timestamp = Formatter.parseDate(s);
    }
    catch (ParseException pe) {
      // unparsable values leave the field unchanged
    }
  }

  void setMinLatitude(String s) {
    if (AppConfig.disabled
            || s == null) {
      return;
    }
    try {
      // NumberFormat.parse reads only as far as a number extends, so "47.5" gives 47.5 and
      // "12.3abc" gives 12.3, while "abc" throws and is ignored.
      minLatitude = formatter.parse(s).doubleValue();
    }
    catch (ParseException pe) {
      // unparsable values leave the field unchanged
    }
  }

  void setMaxLatitude(String s) {
    if (AppConfig.disabled
            || s == null) {
      return;
    }
    try {
      maxLatitude = formatter.parse(s).doubleValue();
    }
    catch (ParseException pe) {
      // unparsable values leave the field unchanged
    }
  }

  void setMinLongitude(String s) {
    if (AppConfig.disabled
            || s == null) {
      return;
    }
    try {
      minLongitude = formatter.parse(s).doubleValue();
    }
    catch (ParseException pe) {
      // unparsable values leave the field unchanged
    }
  }

  void setMaxLongitude(String s) {
    if (AppConfig.disabled
            || s == null) {
      return;
    }
    try {
      maxLongitude = formatter.parse(s).doubleValue();
    }
    catch (ParseException pe) {
      // unparsable values leave the field unchanged
    }
  }

  @Override
  public String toString() {
    // The order is name, timestamp, min and max latitude, then min and max longitude; strings[3]
    // sits between each min/max pair.
    return strings[1]
            + name
            + strings[4]
            + timestamp
            + strings[5]
            + minLatitude
            + strings[3]
            + maxLatitude
            + strings[0]
            + minLongitude
            + strings[3]
            + maxLongitude
            + strings[2];
  }

  private static final String[] strings = {
    decode(""),
    decode(""),
    decode(""),
    decode(""),
    decode(""),
    decode("")
  };

  // Reverses the XOR obfuscation of the string constants.
  private static String decode(String s) {
    // Each char is XORed with one of five keys chosen by its position mod 5, so applying decode
    // twice returns the input.
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 20;
          break;
        case 1:
          key = 83;
          break;
        case 2:
          key = 2;
          break;
        case 3:
          key = 89;
          break;
        default:
          key = 36;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}

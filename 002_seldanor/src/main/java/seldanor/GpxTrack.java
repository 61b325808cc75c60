/*
 * Holds one track's title, comment and summary plus its waypoint segments, each a Vector of
 * Waypoint appended in call order by addSegment, and renders them as multi-line text.
 */
package seldanor;

import java.util.Vector;

public class GpxTrack {
  public String title;
  public String comment;
  public String summary;
  public Vector<Vector<Waypoint>> segments = new Vector<Vector<Waypoint>>();
  private static final String[] strings;
  static {
    String[] strs = { "", "", "", "" };
    for (int i = 0; i < strs.length; i++) {
      strs[i] = decode(strs[i]);
    }
    strings = strs;
  }
  // xor every char with a key that repeats every five positions
  private static String decode(String s) {
    char[] a = s.toCharArray();
    int j = 0;
    while (j < a.length) {
      a[j] ^= keyAt(j % 5);
      j++;
    }
    return new String(a).intern();
  }
  private static int keyAt(int position) {
    switch (position) {
      case 0:
        return 47;
      case 1:
        return 90;
      case 2:
        return 55;
      case 3:
        return 114;
      default:
        return 85;
    }
  }
  void addSegment(Vector<Waypoint> group) {
    this.segments.add(group);
  }
  @Override
  public String toString() {
    // Header fields are joined by table strings, and null fields print as "null"; then each
    // segment adds a separator string followed by each waypoint on its own line.
    String s = strings[2] + this.title + strings[3] + this.comment + strings[1] + this.summary;
    for (Vector<Waypoint> group : this.segments) {
      s += strings[0];
      for (Waypoint w : group) {
        s += "\n" + w;
      }
    }
    return s;
  }
} /* class GpxTrack */

/*
 * Route model with a title, comment, summary and an ordered list of waypoints, filled by addItem
 * and rendered as text by toString.
 */
package seldanor;

import java.util.ArrayList;
import java.util.List;

public class GpxRoute {

  void addItem(Waypoint item) {
    items.add(item);
  }

  @Override
  public String toString() {
    // Null header fields appear as the text "null" here, since string concatenation turns them
    // into that word.
    String dump = LABELS[2] + title + LABELS[0] + comment + LABELS[1] + summary;
    // Each waypoint goes on its own line, so a route with three items yields the header followed
    // by three lines.
    for (Waypoint item : items) {
      dump += "\n" + item;
      // While AppConfig.stopEarly is set, the loop ends after the first waypoint, whatever the
      // list length.
      if (AppConfig.stopEarly) break;
    }
    return dump;
  }

  public String title;
  public String comment;
  public String summary;

  /**
   * Append order is kept and duplicates are allowed, because addItem only calls add.
   */
  public List<Waypoint> items = new ArrayList<Waypoint>();

  private static final String[] LABELS = new String[] {decode(""), decode(""), decode("")};

  // Strings are stored XOR-masked and unmasked once at class load.
  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0: key = 66; break;
        case 1: key = 127; break;
        case 2: key = 71; break;
        case 3: key = 66; break;
        default: key = 19; break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}

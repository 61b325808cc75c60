/*
 * Parses one XML element into a TriggerInfo. startElement creates a fresh result, attributes are
 * copied onto its fields, and two nested elements are parsed by delegated list handlers whose
 * items are attached when each child finishes. Matching runs against the names in the decoded
 * table, and several branches apply only while AppLogger.suspended is zero. All callbacks share
 * the result field, so startElement must run before any attribute or child of that element is
 * handled.
 */
package seldanor;

import java.text.ParseException;

import org.xml.sax.Attributes;

public class CatalogTriggerHandler extends XmlHandlerBase {
  /**
   * Created once per handler and returned again for every matching child element; their items
   * lists are read in addChild.
   */
  protected ListHandler details = new ListHandler();
  protected EntryListHandler summary = new EntryListHandler();
  TriggerInfo result;
  @Override
  public void startElement(String name, Attributes atts) {
    // Replaces the previous result, so a caller must read result before the next element starts.
    result = new TriggerInfo();
  }
  @Override
  public SaxHandler child(String name, Attributes atts) {
    // While AppLogger.suspended is zero, a child named strings[6] goes to the summary handler and
    // one named strings[7] to the details handler; any other name yields null.
    boolean matches = name.equals(strings[6]);
    if (AppLogger.suspended == 0) {
      if (matches) {
        return summary;
      }
      matches = name.equals(strings[7]);
    }
    if (matches) {
      return details;
    }
    return null;
  }
  @Override
  public void addChild(String key, SaxHandler object) {
    // Identity comparison picks which delegated handler finished, and its items list becomes the
    // entries or groups of the current result.
    if (AppLogger.suspended == 0 && object == summary) {
      result.entries = summary.items;
      return;
    }
    if (object == details) {
      result.groups = details.items;
    }
  }
  @Override
  public void setAttributeValue(String key, String value) {
    boolean matches = key.equals(strings[1]);
    if (AppLogger.suspended == 0) {
      if (matches) {
        result.name = value;
        return;
      }
      if (key.equals(strings[3])) {
        result.description = value;
        return;
      }
      if (key.equals(strings[0])) {
        result.selected = value.equals("");
        return;
      }
      if (key.equals(strings[2])) {
        result.enabled = value.equals("");
        return;
      }
      if (key.equals(strings[5])) {
        result.visible = value.equals("");
        return;
      }
      matches = key.equals(strings[4]);
    }
    if (matches) {
      try {
        result.date = Formatter.parseDate(value);
      } catch (ParseException e) {
        // an unparseable date leaves the field unset
      }
    }
  }
  private static final String[] strings;
  static {
      // Positions 0 to 5 are matched as attribute names and positions 6 and 7 as child element
      // names.
      String[] encoded = { "", "", "", "", "", "", "", "" };
      String[] ss = new String[encoded.length];
      for (int i = 0; i < ss.length; i++) {
          ss[i] = decode(encoded[i]);
      }
      strings = ss;
  }

  // Strings are stored XOR-ed with a repeating five-value key
  private static String decode(String s) {
      char[] chars = s.toCharArray();
      int i = 0;
      while (i < chars.length) {
          int key;
          // The key sequence 85, 15, 127, 86, 81 repeats every five characters, so index 5 wraps
          // back to key 85.
          switch (i % 5) {
          case 0:
              key = 85;
              break;
          case 1:
              key = 15;
              break;
          case 2:
              key = 127;
              break;
          case 3:
              key = 86;
              break;
          default:
              key = 81;
              break;
          }
          chars[i] = (char) (chars[i] ^ key);
          i++;
      }
      return new String(chars).intern();
  }
}

/*
 * Extends a LatLonPoint with one extra Double that XStream writes as an attribute, and appends
 * that value to the parent's text form in toString.
 */
package seldanor;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class AnnotatedPoint extends LatLonPoint {

  private static final String VALUE_PREFIX;

  /**
   * In Java the field is called distance, but XStream reads and writes it under the alias
   * elevation, so renaming the field does not change the XML.
   */
  @XStreamAsAttribute
  @XStreamAlias("elevation")
  public Double distance;

  // Decodes the obfuscated literal with a rotating XOR key.
  static {
    char chars[] = "".toCharArray();
    int i = chars.length;
    int j = 0;
    int k = i;
    char buffer[] = chars;
    boolean flag;
    if (i != 1) flag = true;
    else flag = false;
    do {
      if (flag) {
        if (k <= j) {
          VALUE_PREFIX = (new String(buffer)).intern();
          break;
        }
        flag = false;
        continue;
      }
      chars = buffer;
      int pos = j;
      do {
        char c = chars[pos];
        char key;
        switch (j % 5) {
          case 0:
            key = '\006';
            break;
          case 1:
            key = '=';
            break;
          case 2:
            key = 'Z';
            break;
          case 3:
            key = 'd';
            break;
          default:
            key = ')';
            break;
        }
        chars[pos] = (char) (c ^ key);
        j++;
        if (k != 0) break;
        chars = buffer;
        pos = k;
      } while (true);
      flag = true;
    } while (true);
  }

  /**
   * Leaves distance null, which toString then prints as the text null.
   */
  public AnnotatedPoint() {}

  /**
   * x and y go to LatLonPoint unchanged, and the third argument is boxed into distance.
   */
  public AnnotatedPoint(double x, double y, double value) {
    super(x, y);

    distance = Double.valueOf(value);
  }

  @Override
  public String toString() {
    // Text is the parent's string, then the prefix set in the static block, then the value.
    return super.toString() + VALUE_PREFIX + distance + "";
  }
}

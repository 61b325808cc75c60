/*
 * Collects the values of attributes whose name equals the decoded key, one list per element: each
 * startElement call begins a fresh list, and each matching setAttributeValue call appends to it
 * while AppLogger.suspended is zero.
 */
package seldanor;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ChildHandler extends XmlHandlerBase {
  
  List<String> values;
  
  /**
   * Имя собираемого элемента, закодированное XOR с ключом по позиции символа.
   */
  private static final String key;
  static {
    String c = "";
    char[] d = c.toCharArray();
    int j = 0;
    if (d.length > 0) do {
      d[j] ^=
        (j % 5 == 0) ? 0x3d :
        (j % 5 == 1) ? 0x41 :
        (j % 5 == 2) ? 0x26 :
        (j % 5 == 3) ? 0x49 : 0x73;
    } while (++j < d.length);
    key = new String(d).intern();
  }
  
  /** {@inheritDoc} */
  @Override
  public void startElement(String name, Attributes attrs) {
    // Replacing the list drops the previous element's values, so callers read values before the
    // next element starts; it also means startElement must run before any attribute arrives.
    values = new ArrayList<String>();
  }
  
  /** {@inheritDoc} */
  @Override
  public void setAttributeValue(String name, String value) {
    boolean equals = name.equals(key);
    if (AppLogger.suspended != 0 || !equals)
      return;
    values.add(value);
  }
}

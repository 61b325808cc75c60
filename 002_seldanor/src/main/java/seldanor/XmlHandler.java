/*
 * SAX handler that hands every element whose tag equals TAG to one shared CatalogTriggerHandler
 * and ignores other tags by returning null. When that handler is attached back, its result is
 * stored in the current catalog's triggers under the result's name. The same root instance serves
 * every matching element, so each result must be stored through addChild before the next matching
 * element is parsed.
 */
package seldanor;

import org.xml.sax.Attributes;

public class XmlHandler extends XmlHandlerBase {
  protected CatalogTriggerHandler root = new CatalogTriggerHandler();

  private static final String TAG = decode("");

  // Strings are stored XOR-masked and unmasked once at class load.
  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0: key = 57; break;
        case 1: key = 2; break;
        case 2: key = 91; break;
        case 3: key = 124; break;
        default: key = 5; break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }

  @Override
  public SaxHandler child(String tag, Attributes attributes) {
    try { if (tag.equals(TAG)) return root; return null; } catch (RuntimeException e) { throw e; }
  }

  @Override
  public void addChild(String tag, SaxHandler handler) {
    // While AppLogger.suspended is nonzero, finished handlers are not recorded in the catalog.
    try { if (AppLogger.suspended != 0) return;
    if (handler == root)
      Catalog.current.triggers.put(root.result.name, root.result); } catch (RuntimeException e) {
    throw e;
  }
  }
}

/*
 * Handles one level of SAX parsing. A child element whose name equals the fixed name from the
 * static block is handed to the single root record handler, and any other child name is ignored by
 * returning null. When the parser later reports the root handler back through addChild, its item
 * is stored in Catalog.current.procedures under the item's key. That storing step happens only
 * while AppLogger.suspended is zero.
 */
package seldanor;

import org.xml.sax.Attributes;

public class SaxElementHandler extends XmlHandlerBase {

   @Override
   public  SaxHandler child(String name, Attributes attributes) {
      if (name.equals(strings)){
         return root;
      }
      return null;
   }
   
   @Override
   public void addChild(String name, SaxHandler e){
      if (AppLogger.suspended == 0) {
         if (e==root) {
            Catalog.current.procedures.put(root.item.key, root.item);
         }
      }
   }

   /**
    * A single handler instance serves every matching element at this level.
    */
   protected SaxRecordHandler root = new SaxRecordHandler();
   private static final String strings;

   // decodes the obfuscated element name
   static {
      char[] chars = "".toCharArray();
      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 5) {
            case 0: key = 126; break;
            case 1: key = 33; break;
            case 2: key = 6; break;
            case 3: key = 67; break;
            default: key = 112; break;
         }
         chars[i] = (char) (chars[i] ^ key);
      }
      strings = new String(chars).intern();
   }
}

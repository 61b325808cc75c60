package seldanor;

import org.xml.sax.Attributes;

public class SaxElementHandler extends BaseHandler {

   @Override
   public  ElementHandler createElement(String name, Attributes attributes) {
      if (name.equals(strings)){
         return root;
      }
      return null;
   }
   
   @Override
   public void registerElement(String name, ElementHandler e){
      if (AppLogger.suspended == 0) {
         if (e==root) {
            AppContext.ctx.cache.put(root.item.key, root.item);
         }
      }
   }

   protected ItemHandler root = new ItemHandler();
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

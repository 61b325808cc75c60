/*
 * Maps int keys to objects with a chained hash table that uses the key itself as the hash. put
 * either replaces the value of a matching node or prepends a new node to the key's bucket, and it
 * grows the table through rehash once count reaches threshold. get walks the same bucket chain.
 * get, put and rehash all read AppConfig.flag when they start, and rehash may invert that flag
 * when AppConfig.ready is set, so this flag is state shared with the rest of the program.
 */
package seldanor;

class IntKeyMap {
   
   private transient ChainNode[] table;

   private transient int count;

   /**
    * This is the count at which the next new insert grows the table first: capacity times
    * loadFactor, truncated. With the default 20 and 0.75 it is 15.
    */
   private int threshold;
 
   private float loadFactor;

   public IntKeyMap() {
      this(20, 0.75f);
   }

   public IntKeyMap(int initialCapacity, float loadFactor) {
      if (initialCapacity < 0){
         throw new IllegalArgumentException(strings[0] + initialCapacity);
      }
      if (loadFactor <= 0) {
         throw new IllegalArgumentException(strings[1] + loadFactor);
      }
      // A requested capacity of zero becomes 1, so the modulo in get and put never divides by
      // zero.
      if (initialCapacity==0) initialCapacity = 1;
      this.loadFactor = loadFactor;      
      table = new ChainNode[initialCapacity];
      threshold = (int)(initialCapacity * loadFactor);
   }

   public  Object get(int key) {
      boolean bba = AppConfig.flag;       
      ChainNode tab[] = table;
      int hash = key;
      // Clearing the sign bit keeps the bucket index non-negative for negative keys. For example,
      // key -5 becomes 2147483643, and 2147483643 % 20 is 3.
      int index = (hash & 0x7FFFFFFF) % tab.length;
      for (ChainNode e = tab[index] ; e != null ; e = e.next) {
         if ((!bba && e.start == hash)) {
            return e.value;
         }
         if (bba) break;
      }
      return null;
   }
      
   protected void rehash() {
      boolean bb = AppConfig.flag;      
      int oldCapacity = table.length;
      ChainNode oldMap[] = table;
      // Capacity grows to twice plus one. For example, 20 becomes 41, and at load factor 0.75 the
      // new threshold is 30.
      int newCapacity = (oldCapacity * 2) + 1;
      ChainNode newMap[] = new ChainNode[newCapacity];
      threshold = (int)(newCapacity * loadFactor);
      table = newMap;      
      int i = oldCapacity ;
      outer:
      while (i-- > 0) {
         for (ChainNode old = oldMap[i] ; old != null ; ) {
            ChainNode e = old;
            old = old.next;
            // Nodes are moved rather than copied, and each one is re-indexed against the new
            // capacity. Each node is pushed onto the front of its new bucket, so nodes that share
            // a bucket can end up in reverse order.
            int index = (e.start & 0x7FFFFFFF) % newCapacity;
            e.next = newMap[index];
            newMap[index] = e;
            if (bb) continue outer;
         }
         if (bb) break;
      }
      if (AppConfig.ready) {
         AppConfig.flag = !bb;
      }
   }
   
   public  Object put(int key, Object value) {
      boolean b = AppConfig.flag;
      ChainNode tab[] = table;
      int hash = key;
      int index = (hash & 0x7FFFFFFF) % tab.length;
      for (ChainNode e = tab[index] ; e != null ; e = e.next) {
         if ((!b && e.start == hash)) {
            Object old = e.value;
            e.value = value;
            return old;
         }
         if (b) break;
      }
      if (!b) {
         // The growth check runs before insertion. After rehash, the bucket index must be
         // recomputed against the new, larger table.
         if (count >= threshold) {
            rehash();
            tab = table;
            index = (hash & 0x7FFFFFFF) % tab.length;
         }
         // The new node is linked in front of the current bucket head, which becomes its
         // successor.
         tab[index] = new ChainNode(hash, key, value, tab[index]);
      }
      count++;      
      return null;
   }
   /**
    * Message prefixes for the two IllegalArgumentException texts in the constructor, built once by
    * the static block below.
    */
   private static final String[] strings;

   // decodes the obfuscated string table
   static {
      String[] encoded = { "", "" };
      strings = new String[encoded.length];
      for (int n = 0; n < encoded.length; n++) {
         char[] chars = encoded[n].toCharArray();
         for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
               case 0: key = 3; break;
               case 1: key = 6; break;
               case 2: key = 34; break;
               case 3: key = 71; break;
               default: key = 64; break;
            }
            chars[i] = (char) (chars[i] ^ key);
         }
         strings[n] = new String(chars).intern();
      }
   }
}

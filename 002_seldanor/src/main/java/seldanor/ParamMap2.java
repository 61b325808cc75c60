/*
 * Builds a string-keyed parameter map describing one item of a series, and fills all entries
 * during construction. The values come from the profile's info name and id, the item id, the
 * series offset and the label, and the keys come from a six-entry table built by the static block.
 * The references passed in are also kept as fields.
 */
package seldanor;

import java.util.HashMap;

class ParamMap2 extends HashMap<String, String> {
   final int itemId;
   final SeriesData owner;
   final String label;
   final AppContext3 profile;

   ParamMap2(AppContext3 p, int id, SeriesData series, String name) {
      this.profile = p;
      this.itemId = id;
      this.owner = series;
      this.label = name;
      put(strings[3], profile.getInfo().name);
      put(strings[2], profile.getInfo().id);
      // String concatenation turns the int id into its decimal text, so 7 is stored as "7".
      put(strings[1], itemId+"");
      // This entry is added only while AppLogger.suspended is zero.
      if (AppLogger.suspended == 0) {
         put(strings[5], (this.owner instanceof WindProfile ?
               "" : ""));
      }
      // This cast requires the series object to be a Profile. Any other SeriesData passed in
      // throws ClassCastException here, before the label entry is added.
      put(strings[4], ((Profile)this.owner).offset+"");
      put(strings[0], this.label);
   }
   private static final String[] strings;

   // decodes the obfuscated string table
   static {
      String[] encoded = { "", "", "", "", "", "" };
      strings = new String[encoded.length];
      for (int n = 0; n < encoded.length; n++) {
         char[] chars = encoded[n].toCharArray();
         for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
               case 0: key = 99; break;
               case 1: key = 125; break;
               case 2: key = 37; break;
               case 3: key = 24; break;
               default: key = 86; break;
            }
            chars[i] = (char) (chars[i] ^ key);
         }
         strings[n] = new String(chars).intern();
      }
   }
}

/*
 * Map filled at construction with two entries, the id and the name of the given context's config.
 */
package seldanor;

import java.util.HashMap;

class SettingsMap
  extends HashMap<String,String>
  {
    final AppContext3 settings;

    private static final String [] strings;
    static
      {
        // Strings are stored XOR-masked and unmasked once at class load.
        int[] key = {15, 91, 104, 23, 62};
        String[] a = {"", ""};
        for (int n = 0; n < a.length; n++)
          {
            char[] chars = a[n].toCharArray();
            int i = 0;
            while (i < chars.length)
              {
                chars[i] ^= key[i % 5];
                i++;
              }
            a[n] = new String(chars).intern();
          }
        strings = a;
      }

    SettingsMap(AppContext3 s)
      {
        settings = s;
        // The id is stored as the text that string concatenation gives, and the name is stored
        // unchanged.
        put(strings[1], settings.getConfig().id+"");
        put(strings[0], settings.getConfig().name);
      }
  }

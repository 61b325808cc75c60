/*
 * Two-way lookup between names and integer indexes, held in two maps that register() fills
 * together.
 */
package seldanor;

import java.util.HashMap;
import java.util.Map;

class SymbolTable implements NameIndex
  {
    // Fields
    private Map indexes = new HashMap();
    private IntKeyMap names = new IntKeyMap();

    @Override
    public void register(String str, int I)
      {
        indexes.put(str, I);
        names.put(I, str);
      }

    @Override
    public String getName(int I)
      {
        return (String)names.get(I);
      }

    @Override
    public int getIndex(String str)
      {
        boolean strict = AppConfig.strict;
        Object o = indexes.get(str);
        try
          {
            // An unknown name gives -1 unless AppConfig.strict is set, when unboxing the null
            // result throws NullPointerException.
            if (!strict && o == null) return -1;
            return ((Integer)o).intValue();
          }
        catch (RuntimeException e)
          {
            throw e;
          }
      }
  }

package seldanor;

/** Caches the names of the lowest codes. */
class CachedStringTable extends SymbolTable {

   private int cacheSize = 256;
   private String[] cache;

   @Override
   public String getName(int code) {
      if (code < cacheSize)
         return getCache()[code];
      else
         return super.getName(code);
   }

   /** Returns the cache, filling it on first use. */
   private String[] getCache() {
      if (AppConfig.quickMode)
         return cache;
      if (cache == null)
         fillCache();
      return cache;
   }

   private void fillCache() {
      boolean quick = AppConfig.quickMode;
      cache = new String[cacheSize];
      int i = 0;
      while (i < cacheSize) {
         cache[i] = super.getName(i);
         i++;
         if (quick)
            break;
      }
   }
}

/*
 * Builds one export record as a string map from a JumpRecord and the AppContext3 profile. Each
 * field goes under a key from the static strings table, with dates formatted through
 * AppContext3.dateFormat and numbers turned into text by concatenating with "". The class loader
 * runs the static decoding before any constructor can read the table. Construction also reads the
 * shared AppLogger.suspended counter and may raise it.
 */
package seldanor;

import java.util.HashMap;

class ExportRow extends HashMap<String, String> {

   final JumpRecord stats;
   final AppContext3 context;
   private static final String[] strings;

   static {
      String[] encoded = {
         "", "", "", "", "", "", "", "", "", "", "",
         "", "", "", "", "", "", "", "", "", ""
      };
      // Each entry is decoded once at class load, and the constructor picks keys by index, so
      // reordering this array changes which field lands under which key.
      String[] decoded = new String[encoded.length];
      for (int i = 0; i < encoded.length; i++) {
         decoded[i] = decode(encoded[i]);
      }
      strings = decoded;
   }

   // Unmasks a string with a repeating five-value XOR key.
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      int i = 0;
      while (i < chars.length) {
         int key;
         switch (i % 5) {
         case 0:
            key = 111;
            break;
         case 1:
            key = 77;
            break;
         case 2:
            key = 61;
            break;
         case 3:
            key = 2;
            break;
         default:
            key = 5;
         }
         // The key cycles with i % 5, so character 7 uses the case-2 key, 61, and applying the
         // same XOR again restores the input.
         chars[i] = (char) (chars[i] ^ key);
         i++;
      }
      return new String(chars).intern();
   }

   ExportRow(AppContext3 context, JumpRecord stats) {
      // The counter is read before any puts, so the check below sees its value at the start of
      // construction.
      int counter = AppLogger.suspended;
      this.context = context;
      this.stats = stats;
      this.put(strings[9], context.getProfile().first);
      this.put(strings[13], context.getProfile().second);
      this.put(strings[5], stats.getJumpNumber() + "");
      this.put(strings[3], stats.describeGear());
      this.put(strings[11], stats.getHarness());
      this.put(strings[0], stats.getHarnessSerial());
      this.put(strings[6], AppContext3.dateFormat.format(stats.getHarnessDate().getTime()));
      this.put(strings[19], stats.getMainCanopy());
      this.put(strings[4], stats.getMainSize());
      this.put(strings[17], stats.getMainSerial());
      this.put(strings[14], AppContext3.dateFormat.format(stats.getMainDate().getTime()));
      this.put(strings[15], stats.getReserveCanopy());
      this.put(strings[12], stats.getReserveSize());
      this.put(strings[7], stats.getReserveSerial());
      this.put(strings[18], AppContext3.dateFormat.format(stats.getReserveDate().getTime()));
      this.put(strings[2], stats.getAad());
      this.put(strings[1], stats.getAadSerial());
      this.put(strings[16], AppContext3.dateFormat.format(stats.getAadDate().getTime()));
      this.put(strings[10], AppContext3.dateFormat.format(stats.getInspectionDayStart().getTime()));
      this.put(strings[8], stats.getPreviousJumps() + "");
      // The flag entry is added only while the counter is zero, and the counter only rises when
      // AppConfig.ready is set, so without that flag every row gets this entry.
      if (counter == 0) {
         this.put(strings[20], stats.isFlagged() ? "" : "");
      }
      if(AppConfig.ready) {
         AppLogger.suspended = counter + 1;
      }

   }
}

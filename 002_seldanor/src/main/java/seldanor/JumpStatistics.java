/*
 * Computes logbook statistics once, in the constructor, from the jumps held by the Registry
 * singleton and the earlier totals in PlayerProfile. A first pass over the jumps counts and sums:
 * recent jumps, categories, team jumps, malfunctions, freefall distance and time. A second pass
 * finds the highest jump number, the latest date, the extremes and the best jumps. The constructor
 * then scales averages up to the highest jump number, counts matches for two search strings
 * prepared in the static initializer, and adds the profile's earlier totals.
 */
package seldanor;

import java.util.Date;
import java.util.Iterator;

class JumpStatistics {
   /**
    * Starts at a fixed early date; the second pass replaces it with any later jump date, so it
    * ends as the latest date seen.
    */
   Date lastJumpDate;
   int jumpsLastMonth;
   int jumpsLastYear;
   int lastMalfunctionJumpNumber;
   int lastFlaggedJumpNumber;
   int highestJumpNumber;
   long totalFreefallTime;
   long loggedFreefallTime;
   long estimatedFreefallDistance;
   long totalFreefallDistance;
   long estimatedOpenAltitude;
   long totalOpenAltitude;
   int jumpCount;
   int categoryOneCount;
   int categoryTwoCount;
   int categoryThreeCount;
   int teamJumpCount;
   int totalMalfunctions;
   int malfunctionCount;
   int totalFlaggedMalfunctions;
   int flaggedMalfunctionCount;
   int secondKeyMatches;
   int firstKeyMatches;
   int maxFreefallDistance;
   int minFreefallDistance;
   int maxExitAltitude;
   int minOpenAltitude;
   int maxFreefallTime;
   int minFreefallTime;
   int bestPoints;
   int bestPointsJumpNumber;
   int bestSize;
   int bestSizeJumpNumber;
   /**
    * Set by the static initializer; the constructor keeps only how many jumps findJumps returns
    * for each.
    */
   private static final String[] SEARCH_KEYS;

   JumpStatistics() {
      this.lastJumpDate = new Date(100, 0, 1);
      this.jumpsLastMonth = 0;
      this.jumpsLastYear = 0;
      this.lastMalfunctionJumpNumber = 0;
      this.lastFlaggedJumpNumber = 0;
      this.highestJumpNumber = 0;
      this.totalFreefallTime = 0L;
      this.loggedFreefallTime = 0L;
      this.estimatedFreefallDistance = 0L;
      this.totalFreefallDistance = 0L;
      this.estimatedOpenAltitude = 0L;
      this.totalOpenAltitude = 0L;
      this.jumpCount = 0;
      this.categoryOneCount = 0;
      this.categoryTwoCount = 0;
      this.categoryThreeCount = 0;
      this.teamJumpCount = 0;
      this.totalMalfunctions = 0;
      this.malfunctionCount = 0;
      this.totalFlaggedMalfunctions = 0;
      this.flaggedMalfunctionCount = 0;
      this.secondKeyMatches = 0;
      this.firstKeyMatches = 0;
      this.maxFreefallDistance = 0;
      // The minimums start at Integer.MAX_VALUE so that a smaller value from the first jump
      // replaces them; with no jumps they keep it.
      this.minFreefallDistance = Integer.MAX_VALUE;
      this.maxExitAltitude = 0;
      this.minOpenAltitude = Integer.MAX_VALUE;
      this.maxFreefallTime = 0;
      this.minFreefallTime = Integer.MAX_VALUE;
      this.bestPoints = 0;
      this.bestPointsJumpNumber = 0;
      this.bestSize = 0;
      this.bestSizeJumpNumber = 0;
      // With no rows the constructor stops here, so the profile's earlier totals are not added and
      // the averages, which divide by jumpCount, are not computed.
      if (Registry.getInstance().getRowCount() == 0) {
         return;
      }

      // Date normalizes an out-of-range month, so in January stepping back one month gives
      // December of the previous year.
      Date monthAgo = new Date();
      monthAgo.setMonth(monthAgo.getMonth() - 1);
      Date yearAgo = new Date();
      yearAgo.setYear(yearAgo.getYear() - 1);
      Iterator iterator = Registry.getInstance().getJumps().iterator();

      while(iterator.hasNext()) {
         Entry jump = (Entry)iterator.next();
         ++this.jumpCount;
         // after() is strict, so a jump dated exactly at the cut-off is not counted in that
         // window.
         if(jump.getDate().after(monthAgo)) {
            ++this.jumpsLastMonth;
         }

         if(jump.getDate().after(yearAgo)) {
            ++this.jumpsLastYear;
         }

         // Freefall distance is exit minus open altitude: exit 4000 and open 1000 add 3000 to a
         // long sum.
         this.totalFreefallDistance += jump.getExitAltitude() - jump.getOpenAltitude();
         this.totalOpenAltitude += jump.getOpenAltitude();
         this.loggedFreefallTime += jump.getFreefallTime();
         // The category tests are independent, so one jump can raise more than one count.
         if(jump.isCategoryOne()) {
            ++this.categoryOneCount;
         }

         if(jump.isCategoryTwo()) {
            ++this.categoryTwoCount;
         }

         if(jump.isCategoryThree()) {
            ++this.categoryThreeCount;
         }

         if(!jump.getTeam().isEmpty()) {
            ++this.teamJumpCount;
         }

         // A non-empty malfunction text counts a malfunction, while isMalfunctionFlagged drives
         // the separate flagged count, so a jump can be in either, both or neither.
         if(!jump.getMalfunction().isEmpty()) {
            ++this.malfunctionCount;
            if(jump.getNumber() > this.lastMalfunctionJumpNumber) {
               this.lastMalfunctionJumpNumber = jump.getNumber();
            }
         }

         if(jump.isMalfunctionFlagged()) {
            ++this.flaggedMalfunctionCount;
            if(jump.getNumber() > this.lastFlaggedJumpNumber) {
               this.lastFlaggedJumpNumber = jump.getNumber();
            }
         }
      }

      iterator = Registry.getInstance().getJumps().iterator();

      while(iterator.hasNext()) {
         Entry jump = (Entry)iterator.next();
         if(jump.getNumber() > this.highestJumpNumber) {
            this.highestJumpNumber = jump.getNumber();
         }

         if(jump.getDate().after(this.lastJumpDate)) {
            this.lastJumpDate = jump.getDate();
         }

         int freefallDistance = jump.getExitAltitude() - jump.getOpenAltitude();
         if(freefallDistance > this.maxFreefallDistance) {
            this.maxFreefallDistance = freefallDistance;
         }

         if(freefallDistance < this.minFreefallDistance) {
            this.minFreefallDistance = freefallDistance;
         }

         if(jump.getExitAltitude() > this.maxExitAltitude) {
            this.maxExitAltitude = jump.getExitAltitude();
         }

         if(jump.getOpenAltitude() < this.minOpenAltitude) {
            this.minOpenAltitude = jump.getOpenAltitude();
         }

         if(jump.getFreefallTime() > this.maxFreefallTime) {
            this.maxFreefallTime = jump.getFreefallTime();
         }

         if(jump.getFreefallTime() < this.minFreefallTime) {
            this.minFreefallTime = Math.round(jump.getFreefallTime());
         }

         // With >=, a later jump that ties takes the record: 5 points on jumps 3 and then 7 names
         // jump 7, and if every score is 0 the last jump is named.
         if(jump.getPoints() >= this.bestPoints) {
            this.bestPoints = jump.getPoints();
            this.bestPointsJumpNumber = jump.getNumber();
         }

         if(jump.getSize() >= this.bestSize) {
            this.bestSize = jump.getSize();
            this.bestSizeJumpNumber = jump.getNumber();
         }
      }

      // averages over the logged jumps, scaled up to the highest jump number
      this.estimatedFreefallDistance = Math.round(this.highestJumpNumber * ((double)this.totalFreefallDistance / this.jumpCount));
      // For example, 50 jumps with a total of 150000 and a highest number of 200 give 200 × 3000 =
      // 600000; dividing as double keeps the fraction until rounding.
      this.estimatedOpenAltitude = Math.round(this.highestJumpNumber * ((double)this.totalOpenAltitude / this.jumpCount));
      this.secondKeyMatches = Registry.getInstance().findJumps(SEARCH_KEYS[1], true, true).size();
      this.firstKeyMatches = Registry.getInstance().findJumps(SEARCH_KEYS[0], true, true).size();
      PlayerProfile.getInstance();
      // Both malfunction totals add the same previous-cutaways figure to their own logged count.
      this.totalFreefallTime = this.loggedFreefallTime + PlayerProfile.getPreviousDelayValue();
      this.totalMalfunctions = this.malfunctionCount + PlayerProfile.getPreviousCutawaysOrZero();
      this.totalFlaggedMalfunctions = this.flaggedMalfunctionCount + PlayerProfile.getPreviousCutawaysOrZero();
   }

   static {
      // decodes the search keys; the first character is decoded before the length is checked
      String[] encoded = new String[]{"", ""};
      String[] decoded = new String[encoded.length];

      // Each string is rewritten character by character, with the key chosen by position modulo 5,
      // then interned into SEARCH_KEYS; this runs once, at class initialization, before any
      // constructor reads it.
      for(int index = 0; index < encoded.length; ++index) {
         char[] chars = encoded[index].toCharArray();
         int position = 0;

         while(position < chars.length) {
            int key;
            switch(position % 5) {
            case 0:
               key = 5;
               break;
            case 1:
               key = 15;
               break;
            case 2:
               key = 110;
               break;
            case 3:
               key = 110;
               break;
            default:
               key = 6;
            }

            chars[position] = (char)(chars[position] ^ key);
            ++position;
         }

         decoded[index] = (new String(chars)).intern();
      }

      SEARCH_KEYS = decoded;
   }

}

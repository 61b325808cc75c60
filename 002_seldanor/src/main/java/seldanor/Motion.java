/*
 * Holds a direction and a speed, which XStream writes as XML attributes named direction and speed.
 * The no-argument constructor lets deserialization create an instance before it fills the fields.
 * The two-argument constructor sets both values directly. toString joins the values with two fixed
 * strings from a table that the static block builds once when the class loads.
 */
package seldanor;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class Motion {
   public double getSpeed() {
      return speed;
   }


   @XStreamAsAttribute
   @XStreamAlias("direction")
   public int direction;
   @XStreamAsAttribute
   @XStreamAlias("speed")
   public double speed;
   
   public Motion() {
   }
   
   public Motion(int dir, double s) {
      this.direction = dir;
      this.speed = s;
   }
   
   @Override
   public String toString() {
      // The output order is: direction, the first table string, speed, the second table string.
      return new StringBuilder().append(direction).append(strings[0]).append(
            speed).append(strings[1]).toString();
   }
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
               case 0: key = 62; break;
               case 1: key = 52; break;
               case 2: key = 79; break;
               case 3: key = 62; break;
               default: key = 76; break;
            }
            // Each character is XORed with a key chosen by its position modulo 5 from the five
            // cases above.
            chars[i] = (char) (chars[i] ^ key);
         }
         strings[n] = new String(chars).intern();
      }
   }
}

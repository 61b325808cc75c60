/*
 * Decrypts byte arrays with the XTEA block cipher, using a 16-byte key packed into four big-endian
 * ints and a round count chosen by the caller. decrypt packs the input bytes into big-endian ints,
 * and intsToBytes passes them two at a time through decipherBlock, unpacking each result back into
 * eight bytes. A static initializer fills the message table and the hex digit table before any
 * instance is used.
 */
package seldanor;

import java.util.Arrays;

public class XteaCipher {

   private byte[] data;

   private int[] key;

   private int rounds;

   public XteaCipher(final byte[] key, final int rounds) {
      this.rounds = rounds;
      this.key = new int[4];
      // This check runs after rounds is set but before any key packing, so a key of any length
      // other than 16 is rejected.
      if (key.length != 16) {
         throw new ArrayIndexOutOfBoundsException(strings[0] + Arrays.toString(key));
      }
      // j counts key words and k the byte offset, so bytes 0x01, 0x02, 0x03, 0x04 become the word
      // 0x01020304. The & 0xff masks stop sign extension of the lower three bytes.
      for (int j = 0, k = 0; k < key.length; j++, k += 4) {
         this.key[j] = key[k] << 24
            | (key[k + 1] & 0xff) << 16
            | (key[k + 2] & 0xff) << 8
            | (key[k + 3] & 0xff);
      }
      // Keeps the caller's array itself, so later changes to it show in toString but not in the
      // packed key.
      this.data = key;
   }

   @Override
   public String toString() {
      return this.getClass().getName() + strings[1] + toHex(this.data);
   }

   public int[] decipherBlock(final int[] encryptedBlock) {
      int y = encryptedBlock[0];
      int z = encryptedBlock[1];
      int count = this.rounds;
      // This is the standard XTEA round constant. The sum starts at delta times rounds with int
      // wrap-around, so 32 rounds give 0xC6EF3720, and it drops by delta each round until it
      // reaches zero.
      final int delta = 0x9e3779b9;
      int sum = delta * this.rounds;
      while (count-- > 0) {
         // Undoes the steps in reverse order. z is updated first with the current sum, using a key
         // word chosen by bits 11 and 12 of sum; then sum drops; then y is updated with a key word
         // chosen by the low two bits.
         z -= (((y << 4) ^ (y >>> 5)) + y) ^ (sum + this.key[(sum >>> 11) & 3]);
         sum -= delta;
         y -= (((z << 4) ^ (z >>> 5)) + z) ^ (sum + this.key[sum & 3]);
      }
      final int[] decryptedBlock = new int[2];
      decryptedBlock[0] = y;
      decryptedBlock[1] = z;
      return decryptedBlock;
   }

   public byte[] decrypt(final byte[] encryptedData) {
      // The input length should be a multiple of 8. With 16 bytes, the loop fills four ints in two
      // passes; with 12 bytes it gets three ints, and the second pass writes index 3, throwing
      // ArrayIndexOutOfBoundsException.
      final int[] intArray = new int[encryptedData.length / 4];
      for (int k = 0, l = 0; k < intArray.length; k += 2, l += 8) {
         intArray[k] = (encryptedData[l] << 24) |
            ((encryptedData[l + 1] & 0xff) << 16) |
            ((encryptedData[l + 2] & 0xff) << 8) |
            (encryptedData[l + 3] & 0xff);
         intArray[k + 1] = (encryptedData[l + 4] << 24) |
            ((encryptedData[l + 5] & 0xff) << 16) |
            ((encryptedData[l + 6] & 0xff) << 8) |
            (encryptedData[l + 7] & 0xff);
      }
      return intsToBytes(intArray);
   }

   public byte[] intsToBytes(final int[] encryptedData) {
      final byte[] decryptedData =
         new byte[encryptedData.length * 4];
      int max = 0, l = 0;
      int[] decipheredBlock = new int[2];
      // Walks the ints in pairs, so an odd count makes the read at max + 1 run past the end.
      while (max < encryptedData.length) {
         decipheredBlock[0] = encryptedData[max];
         decipheredBlock[1] = encryptedData[max + 1];
         // decipherBlock returns a new array, and the loop keeps that result.
         decipheredBlock = decipherBlock(decipheredBlock);
         decryptedData[l] = (byte) (decipheredBlock[0] >>> 24);
         decryptedData[l + 1] = (byte) (decipheredBlock[0] >>> 16);
         decryptedData[l + 2] = (byte) (decipheredBlock[0] >>> 8);
         decryptedData[l + 3] = (byte) decipheredBlock[0];
         decryptedData[l + 4] = (byte) (decipheredBlock[1] >>> 24);
         decryptedData[l + 5] = (byte) (decipheredBlock[1] >>> 16);
         decryptedData[l + 6] = (byte) (decipheredBlock[1] >>> 8);
         decryptedData[l + 7] = (byte) decipheredBlock[1];
         max += 2;
         l += 8;
      }
      return decryptedData;
   }

   protected static final char[] HEX_DIGITS;

   public String toHex(final byte[] data) {
      StringBuilder sb = new StringBuilder();
      for (int k = 0; k < data.length; k++) {
         // Each byte gives two uppercase digits, high nibble first. The & 0x0F drops sign bits, so
         // byte -1 becomes FF and 0x3A becomes 3A.
         sb.append(HEX_DIGITS[(data[k] >> 4) & 0x0F]);
         sb.append(HEX_DIGITS[data[k] & 0x0F]);
      }
      return sb.toString();
   }

   private static final String[] strings;
   static {
      String[] strs = new String[2];
      // Obfuscated string initialization
      String[] target = strs;
      int index = 0;
      String content = "";
      int state = -1;
      // The loop runs twice. The default branch fills slot 0, switches to slot 1 and state 0, and
      // continues; case 0 then fills slot 1, and the break after the switch ends the loop.
      while (true) {
         switch (state) {
            case 0:
               target[index] = deobfuscate(content);
               break;
            default:
               target[index] = deobfuscate(content);
               target = strs;
               index = 1;
               content = "";
               state = 0;
               continue;
         }
         break;
      }
      strings = strs;
      HEX_DIGITS = new char[] {
         '0', '1', '2', '3', '4', '5', '6', '7',
         '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
      };
   }

   /**
    * Decodes an entry of the string table by XOR-ing each character with
    * a five-value repeating mask.
    */
   private static String deobfuscate(final String encoded) {
      final char[] chars = encoded.toCharArray();
      for (int k = 0; k < chars.length; k++) {
         int mask;
         // The mask repeats every five characters, so character 7 uses the case 2 value.
         switch (k % 5) {
            case 0:
               mask = 45;
               break;
            case 1:
               mask = 115;
               break;
            case 2:
               mask = 58;
               break;
            case 3:
               mask = 111;
               break;
            default:
               mask = 44;
               break;
         }
         chars[k] = (char) (chars[k] ^ mask);
      }
      // Interning returns the pooled canonical instance of the decoded text.
      return new String(chars).intern();
   }

}

/*
 * Holds a mutable pair of public ints and renders them as text, each value preceded by a label
 * string prepared once in a static initializer.
 */
package seldanor;

    public class IntPair {
        
        public int first;
        public int second;
        
        @Override
        public String toString() {
            // The result is label, first, label, second, joined with no other separators.
            return strings[0]+first+strings[1]+second;
        }
        private static final String[] strings;
        
        static {
            String[] strs = new String[2];
            strs[0] = "".intern();
            strs[1] = "".intern();
            for (int i = 0; i < strs.length; ++i) {
                char[] cs = strs[i].toCharArray();
                for (int j = 0, d; j < cs.length; ++j) {
                    switch(j%5) {
                    case 0: d=66; break;
                    case 1: d=13; break;
                    case 2: d=40; break;
                    case 3: d=81; break;
                    default: d=93; 
                    }
                    // Each character is XORed with a key that cycles through five values by
                    // position, so j=0 and j=5 both use 66, and j=3 uses 81.
                    cs[j] = (char)(cs[j] ^ d);
                }
                strs[i] = (new String(cs)).intern();
            }
            strings = strs;
        }
        
    }

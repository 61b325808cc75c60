/*
 * Adds eight int values to a RecordInfo. toString prints them with decoded labels, then appends
 * RecordInfo's own text.
 */
package seldanor;

class ValueRecord extends RecordInfo
{
    public int valueM;
    public int valueN;
    public int valueO;
    public int valueP;
    public int valueQ;
    public int valueR;
    public int valueS;
    public int valueT;

    private static final String[] strings = {
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode("")
    };

    // XOR with a five-step key; the first character is always decoded
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        int index = 0;
        while (index < chars.length)
        {
            int key;
            // For example, index 4 uses key 14, and index 5 wraps back to key 46.
            switch (index % 5)
            {
                case 0:
                    key = 46;
                    break;
                case 1:
                    key = 104;
                    break;
                case 2:
                    key = 64;
                    break;
                case 3:
                    key = 93;
                    break;
                default:
                    key = 14;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        }
        return new String(chars).intern();
    }

    public String toString()
    {
        // valueT is printed before valueQ. valueQ, valueR and valueS are joined with empty
        // strings, so their digits run together: 1, 2 and 3 print as "123".
        return strings[6] + valueM + strings[2] + valueN + strings[1] + valueO + strings[4] + valueP + strings[5] + valueT + strings[0] + valueQ + "" + valueR + "" + valueS + strings[3] + super.toString();
    } // method
} // class

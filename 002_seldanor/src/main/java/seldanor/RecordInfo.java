/*
 * Holds a record's ten integer values, a timestamp and a SeriesData detail in public fields, and
 * renders them as text with label strings between the values.
 */
package seldanor;

import java.util.Date;

public abstract class RecordInfo {
    public int firstValue;
    public int secondValue;
    public int thirdValue;
    public int fourthValue;
    public int fifthValue;
    public int sixthValue;
    public int seventhValue;
    public int eighthValue;
    /**
     * new Date() takes the current time, so a record whose timestamp is never set carries the
     * moment it was built.
     */
    public Date timestamp = new Date();
    public int ninthValue;
    public int tenthValue;
    public SeriesData detail;

    public RecordInfo() {
    }

    @Override
    public String toString() {
        // Labels are used out of index order (0, 5, 6, 9, 3, 4, 8, 1, 7, 2), so changing one label
        // means finding its index here; seventhValue, eighthValue and detail do not appear in the
        // text.
        return strings[0] + this.firstValue + strings[5] + this.secondValue + strings[6] + this.thirdValue + strings[9] + this.fourthValue + strings[3] + this.fifthValue + strings[4] + this.sixthValue + strings[8] + this.timestamp + strings[1] + this.ninthValue + strings[7] + this.tenthValue + strings[2];
    }

    private static final String[] strings;

    /* Bloque de desofuscación */
    static {
        final String[] encoded = {"", "", "", "", "", "", "", "", "", ""};
        int[] key = {'0', 'l', '.', ',', '5'};
        final String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] arr = encoded[index].toCharArray();
            for (int i = 0; i < arr.length; i++) {
                arr[i] = (char) (arr[i] ^ key[i % 5]);
            }
            decoded[index] = new String(arr).intern();
        }
        strings = decoded;
    }
}

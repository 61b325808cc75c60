/*
 * Holds one place entry that Jackson fills from JSON through the annotated private fields, and
 * turns it into a single labeled line of text. The fifteen labels are built once, at class load,
 * by XOR-decoding each stored string with a key that repeats every five characters. toString then
 * interleaves those labels with the field values in a fixed, non-sequential index order.
 */
package seldanor;

import org.codehaus.jackson.annotate.JsonProperty;

final class PlaceRecord {

    @JsonProperty
    private String countryName;

    @JsonProperty
    private String countryCode;

    @JsonProperty
    private String adminCode1;

    @JsonProperty
    private String toponymName;

    @JsonProperty
    private String fcl;

    @JsonProperty
    private String name;

    @JsonProperty
    private String fcode;

    @JsonProperty
    private String adminName1;

    @JsonProperty
    private String fclName;

    @JsonProperty
    private String fcodeName;

    @JsonProperty
    private int geonameId;

    @JsonProperty
    private int population;

    @JsonProperty
    private double lng;

    @JsonProperty
    private double lat;

    @JsonProperty
    private double distance;

    @Override
    public String toString() {
        // Each strings[k] is the label for the field appended right after it, so changing an index
        // moves that label onto a different field.
        return new StringBuilder()
                .append(strings[4]).append(countryName)
                .append(strings[14]).append(countryCode)
                .append(strings[2]).append(adminCode1)
                .append(strings[1]).append(toponymName)
                .append(strings[0]).append(fcl)
                .append(strings[12]).append(name)
                .append(strings[8]).append(fcode)
                .append(strings[13]).append(adminName1)
                .append(strings[11]).append(fclName)
                .append(strings[3]).append(fcodeName)
                .append(strings[10]).append(geonameId)
                .append(strings[6]).append(population)
                .append(strings[5]).append(lng)
                .append(strings[9]).append(lat)
                .append(strings[7]).append(distance)
                .toString();
    }

    public String getName() {
        return name;
    }

    private static final String[] strings;
    
    static {
        // encoded labels, decoded in index order
        final String[] encoded = {
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""
        };
        final String[] temp = new String[15];
        for (int x = 0; x < temp.length; x++) {
            // Entry x of the result comes from entry x of the encoded array, so the order of the
            // encoded array decides which label each index holds.
            temp[x] = decode(encoded[x]);
        }
        strings = temp;
    }

    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int cycle = 0;
        // the first character is always processed, even for short input
        while (cycle < length) {
            // Character i is XORed with keyAt(i % 5); for i = 7 that is key index 2, value 117.
            // XORing the result again with the same key gives back the input.
            chars[cycle] = (char) (chars[cycle] ^ keyAt(cycle % 5));
            cycle++;
        }
        return new String(chars).intern();
    }

    private static int keyAt(int index) {
        switch (index) {
            case 0:
                return 47;
            case 1:
                return 95;
            case 2:
                return 117;
            case 3:
                return 30;
            default:
                return 9;
        }
    }

}

package seldanor;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * POJO that represents a message with an integer value in a JSON object.
 */
final class ResultMessage {
    
    @JsonProperty
    private String message;
    
    @JsonProperty
    private int value;

    private static final String[] strings = new String[2];

    static {
        strings[0] = decode("");
        strings[1] = decode("");
    }

    /** XOR-decodes an obfuscated string literal with a five-character key. */
    private static String decode(String encoded) {
        final int[] key = {11, 102, 55, 102, 64};
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= key[i % 5];
        }
        return new String(chars).intern();
    }

    @Override
    public String toString() {
        return strings[0] + message + strings[1] + value;
    }

}

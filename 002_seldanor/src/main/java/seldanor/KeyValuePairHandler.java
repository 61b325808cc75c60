/*
 * SAX-style handler that builds one KeyValuePair per element. startElement creates a fresh pair,
 * and each later attribute callback fills its key or value by comparing the attribute name against
 * two names decoded into a static table.
 */
package seldanor;

import org.xml.sax.Attributes;

public class KeyValuePairHandler extends XmlHandlerBase {
    KeyValuePair pair;

    @Override
    public void startElement(String elementType, Attributes attrs) {
        this.pair = new KeyValuePair();
    }

    /**
     * Call only after startElement, because pair starts out null. With AppLogger.suspended at
     * zero, a name equal to strings[1] sets the key and returns, a name equal to strings[0] sets
     * the value, and any other name is ignored.
     */
    @Override
    public void setAttributeValue(String element, String value) {
        int suspended = AppLogger.suspended;
        boolean matches = element.equals(strings[1]);
        if (suspended == 0) {
            if (matches) {
                this.pair.key = value;
                return;
            }
            matches = element.equals(strings[0]);
        }
        if (matches) {
            this.pair.value = value;
        }
    }
    private static final String[] strings;

    static {
        String[] decodedStrings = new String[2];
        int index = 0;
        String currentString = "";
        int currentState = -1;
        // Runs two passes that each XOR every char with a key chosen by its position mod 5. The
        // first pass fills index 0, and the second fills index 1 and then publishes the table.
        decode:
        for (;;) {
            int nextState = currentState;
            char[] encryptedChars = currentString.toCharArray();
            for (int i = 0, n = encryptedChars.length; n > i; ++i) {
                encryptedChars[i] ^= i % 5 != 0
                        ? (i % 5 != 1 ? (i % 5 != 2 ? (i % 5 != 3 ? 70 : 102) : 24) : 34) : 13;
            }
            String decryptedString = new String(encryptedChars).intern();
            switch (nextState) {
                case 0:
                    decodedStrings[index] = decryptedString;
                    strings = decodedStrings;
                    break decode;
                default:
                    decodedStrings[index] = decryptedString;
                    index = 1;
                    currentString = "";
                    ++currentState;
            }
        }
    }
}

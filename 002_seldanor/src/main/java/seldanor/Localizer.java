package seldanor;

/**
 * Looks up the user-interface texts. No message bundle ships, so a key stands for itself.
 */
class Localizer {

    static String getString(String key) {
        return key;
    }
}

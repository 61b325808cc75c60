package seldanor;

/**
 * Escapes the characters that have a meaning in markup.
 */
class Escaper {

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

/*
 * Converts objects to strings. getAcceptedValues wraps a single conversion as a one-element array,
 * or as an empty array when it returns null.
 */
package seldanor;

abstract class ObjectToStringConverter {

    static final ObjectToStringConverter DEFAULT = new DefaultObjectToStringConverter();

    public abstract String convertToString(Object obj);

    String[] getAcceptedValues(Object obj) {
        String value = convertToString(obj);
        return value == null ? new String[0] : new String[] { value };
    }
}

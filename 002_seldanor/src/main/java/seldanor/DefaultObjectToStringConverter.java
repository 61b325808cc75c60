/*
 * Converts an object to text with its own toString, and returns null for a null object while
 * AutoCompleteDecorator.active is false.
 */
package seldanor;

class DefaultObjectToStringConverter extends ObjectToStringConverter {

    DefaultObjectToStringConverter() {}


    public String convertToString(Object obj) {
        if (!AutoCompleteDecorator.active)
            if (obj == null)
                return null;
        return obj.toString();
    }
}

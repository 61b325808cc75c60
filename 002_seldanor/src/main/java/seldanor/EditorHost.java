package seldanor;

abstract class EditorHost {

    static final EditorHost DEFAULT = new StringValueConverter();

    public abstract String convertToString(Object obj);

    String[] getAcceptedValues(Object obj) {
        String value = convertToString(obj);
        return value == null ? new String[0] : new String[] { value };
    }
}

package seldanor;

class StringValueConverter extends EditorHost {

    StringValueConverter() {}


    public String convertToString(Object obj) {
        if (!ComboEditorSupport.active)
            if (obj == null)
                return null;
        return obj.toString();
    }
}

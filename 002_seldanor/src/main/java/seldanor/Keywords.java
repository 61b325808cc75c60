package seldanor;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;

class Keywords {
    @XStreamImplicit(itemFieldName = "keyword")
    ArrayList<String> keywords = new ArrayList<>();

    /** XStream leaves the list of an empty keywords element null. */
    private Object readResolve() {
        if (keywords == null) {
            keywords = new ArrayList<>();
        }
        return this;
    }
}

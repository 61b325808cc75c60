package seldanor;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;

class Keywords {
    @XStreamImplicit(itemFieldName = "keyword")
    ArrayList<String> keywords = new ArrayList<>();
}

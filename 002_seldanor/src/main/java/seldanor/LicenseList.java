/*
 * Holds license strings that XStream writes as repeated license elements, with no wrapping element
 * for the list.
 */
package seldanor;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;

    class LicenseList {
        @XStreamImplicit(itemFieldName = "license")
        @XStreamAlias("licenses")
        ArrayList<String> licenses = new ArrayList<>();
    }

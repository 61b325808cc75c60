/*
 * Holds a list of award names for XStream, where each string is written as its own "award" element
 * with no wrapping list element.
 */
package seldanor;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;

class AwardData {
   
   
   @XStreamImplicit(itemFieldName = "award")
   @XStreamAlias("awards")
   ArrayList<String> awards = new ArrayList<String>();
   
}

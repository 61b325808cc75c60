/*
 * XStream writes each rating string as a rating element directly inside the holder, because the
 * list is implicit.
 */
package seldanor;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;

class RatingHolder {
    @XStreamImplicit(itemFieldName = "rating")
    @XStreamAlias("ratings")
    ArrayList<String> ratings = new ArrayList<>();
}

/*
 * Holds a list of ProfilePoint entries and an apply flag for XStream, which writes apply and size
 * as attributes and each point as a wind element.
 */
package seldanor;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

class WindowListState {
   @XStreamAsAttribute
   @XStreamAlias("apply")
   private boolean apply;
   @XStreamAsAttribute
   @XStreamAlias("size")
   private int s;
   @XStreamImplicit(
      itemFieldName = "wind"
   )
   private List<ProfilePoint> ws;

   WindowListState(ProfilePoint[] points, boolean apply) {
      // Arrays.asList stays backed by the given array, so later element edits there appear in ws.
      this.ws = Arrays.asList(points);
      this.s = points.length;
      this.apply = apply;
   }

   Vector<ProfilePoint> getWindows() {
      return new Vector<>(this.ws);
   }

   boolean isApplied() {
      return this.apply;
   }
}

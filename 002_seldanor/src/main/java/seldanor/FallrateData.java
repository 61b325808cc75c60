/*
 * Holds fall rates for XStream, each written as an implicit "fallrate" element. writeReplace is
 * the serialization hook. It clears whatever the list holds and rebuilds it with one FallRate each
 * for the Standard, Vertical and Custom entry types, in that order, before the object is written.
 */
package seldanor;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;

class FallrateData {
   private Object writeReplace() {
      fallrates.clear();
      fallrates.add(new FallRate(EntryType.Standard));
      fallrates.add(new FallRate(EntryType.Vertical));
      fallrates.add(new FallRate(EntryType.Custom));
      return this;
   }
   
   @XStreamImplicit(itemFieldName = "fallrate")
   @XStreamAlias("fallrates")
   ArrayList<FallRate> fallrates = new ArrayList<FallRate>();
   
}

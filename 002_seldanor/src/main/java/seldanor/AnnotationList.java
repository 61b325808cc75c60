/*
 * Wraps a list of Annotation objects for XStream, which writes the count as a size attribute and
 * each element as a repeated annotation element with no enclosing list element.
 */
package seldanor;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;

// container for annotations
public class AnnotationList {

  @XStreamAlias("size")
  @XStreamAsAttribute
  private int size;


  @XStreamImplicit(itemFieldName = "annotation")
  private ArrayList<Annotation> annotations;


  public AnnotationList(ArrayList<Annotation> collection) {
    annotations = collection;
    // The size is taken once here, so later additions or removals through getAnnotations do not
    // change it.
    size = collection.size();
  }


  public ArrayList<Annotation> getAnnotations() {
    return annotations;
  }
}

/*
 * Declares what a chart series implementation must provide: indexed reading and editing of its
 * numeric values, reordering of items, text annotations, waypoint lookup and naming. Most mutators
 * return nothing, while copy and setEnabled hand back a SeriesData.
 */
package seldanor;

import java.util.ArrayList;

public interface SeriesData {
   int getItemCount();

   void swapItems(int first, int second);

   double[] getXValues();

   double getValue(int index);

   double[] getYValues();

   double getDelta(int index);

   SeriesData copy();

   void setPoint(int index, double first, double second);

   void setRange(int index, double first, double second);

   void setValue(int index, double value);

   void setMin(int index, double value);

   void setMax(int index, double value);

   int getSeriesIndex();

   Waypoint[] getPoints();

   Waypoint findPoint(double position);

   Waypoint getPoint(int index);

   double getScale(int index);

   double getOffset(int index);

   double[] getValues();

   double getWeight(int index);

   double getLabelValue(int index);

   String getLabel();

   @Override
   String toString();

   void addAnnotation(double x, double y, String text);

   Annotation getItem(int index);

   void setName(String name);

   void clear();

   ArrayList<Annotation> getItems();

   /**
    * Returns a SeriesData so calls can be chained; whether that is this object or a new one
    * depends on the implementation.
    */
   SeriesData setEnabled(boolean enabled);

   void moveItem(int from, int to);

   void setWeight(int index, double value);

   void setBounds(int index, double first, double second);

   void setStyle(Entry entry);

   double getTotal();
}

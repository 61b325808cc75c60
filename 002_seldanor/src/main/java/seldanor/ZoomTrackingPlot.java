/*
 * An XYPlot that lets JFreeChart carry out each of the four domain and range zoom calls unchanged
 * and then flags its ChartModel host as zoomed. The flag is set only when the program runs
 * headless or the host has a zoom listener, so a chart with neither is zoomed without the host
 * hearing of it.
 */
package seldanor;

import java.awt.geom.Point2D;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.XYDataset;

class ZoomTrackingPlot extends XYPlot {

   /**
    * The chart model told about zooms; its zoomListener is read on every zoom and its setZoomed is
    * called.
    */
   final ChartModel host;

   ZoomTrackingPlot(ChartModel host, XYDataset data,
                   ValueAxis domainAxis, ValueAxis rangeAxis, XYItemRenderer renderer) {
      super(data, domainAxis, rangeAxis, renderer);
      this.host = host;
   }

   @Override
   public void zoomDomainAxes(double factor, PlotRenderingInfo info, Point2D src) {
      super.zoomDomainAxes(factor, info, src);
      // The plot is zoomed before the flag is set, so whatever setZoomed reacts with already sees
      // the new axis range.
      if (AppConfig.HEADLESS || host.zoomListener != null)
         host.setZoomed(true);
   }

   @Override
   public void zoomDomainAxes(double lower, double upper, PlotRenderingInfo info, Point2D src) {
      super.zoomDomainAxes(lower, upper, info, src);
      if (AppConfig.HEADLESS || host.zoomListener != null)
         host.setZoomed(true);
   }

   @Override
   public void zoomRangeAxes(double factor, PlotRenderingInfo info, Point2D src) {
      super.zoomRangeAxes(factor, info, src);
      if (AppConfig.HEADLESS || host.zoomListener != null)
         host.setZoomed(true);
   }

   @Override
   public void zoomRangeAxes(double lower, double upper, PlotRenderingInfo info, Point2D src) {
      super.zoomRangeAxes(lower, upper, info, src);
      if (AppConfig.HEADLESS || host.zoomListener != null)
         host.setZoomed(true);
   }
}

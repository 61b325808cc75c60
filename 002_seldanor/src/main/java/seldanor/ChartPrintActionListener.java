package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChartPrintActionListener implements ActionListener {

   final ChartModel parent;

   ChartPrintActionListener(final ChartModel parent) {
      this.parent = parent;
   }

   /**
    * Creates a print job for the chart.
    *
    * @param e the action event
    */
   @Override
   public void actionPerformed(final ActionEvent e) {
      this.parent.createChartPrintJob();
   }

}

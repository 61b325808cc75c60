/*
 * Swing timer that turns a JFreeChart pie plot by one degree every 100 ms, keeping the start angle
 * between 0 and 359; calling start() begins the rotation.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import org.jfree.chart.plot.PiePlot;

class PieChartAnimator extends Timer implements ActionListener {
  
  private PiePlot plot;
  
  private int angle = 0;
  
  PieChartAnimator(PiePlot plot) {
    super(100, null);
    this.plot = plot;
    addActionListener(this);
  }
  
  @Override
  public void actionPerformed(ActionEvent ae) {
    plot.setStartAngle(angle++);
    angle %= 360;
  }
}

/*
 * Sets the application's tip of the day to tip index 5, then shows its dialog, passing the owning
 * chart model, whenever the action fires.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HelpActionListener implements ActionListener {
  final ChartModel owner;
  HelpActionListener(ChartModel owner) {
    this.owner = owner;
  }
    @Override
    public void actionPerformed(ActionEvent e) {
      AppContext.getInstance().tipOfTheDay.setCurrentTip(5);
      AppContext.getInstance().tipOfTheDay.showDialog(owner);
    }
}

/*
 * Restores the saved tip index, registers a TipIndexListener and shows the owner's tip-of-the-day
 * dialog.
 */
package seldanor;

import com.l2fprod.common.swing.JTipOfTheDay;

class TipOfTheDayRunner implements Runnable {
  final AppContext owner;

  TipOfTheDayRunner(AppContext a) {
    this.owner = a;
  }

  @Override
  public void run() {
    boolean assertionsDisabled = AppConfig.debug;
    JTipOfTheDay tipDialog = this.owner.tipOfTheDay;
    int tipIndex = AppConfig.getTipIndex();
    // With debug set, the range check is skipped and the stored index is used unchecked.
    if (!assertionsDisabled) {
      // Fall back to the first tip when the stored index is out of range
      if (tipIndex < 0 || AppConfig.getTipIndex() >= this.owner.tipOfTheDay.getModel().getTipCount()) {
        tipIndex = 0;
      } else {
        tipIndex = AppConfig.getTipIndex();
      }
    }
    tipDialog.setCurrentTip(tipIndex);
    // Added before showDialog, so changes made while the dialog is open reach the listener.
    this.owner.tipOfTheDay.addPropertyChangeListener(new TipIndexListener(this));
    this.owner.tipOfTheDay.showDialog(AppContext.getInstance(), AppConfig.getStartupChoice());
  }
}

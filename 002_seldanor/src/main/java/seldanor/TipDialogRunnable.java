/*
 * When run, sets the shared tip-of-the-day's current tip to 4 and shows its dialog, passing the
 * AppContext instance.
 */
package seldanor;

class TipDialogRunnable implements Runnable {
    final SessionLoader owner;

    TipDialogRunnable(SessionLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppContext.getInstance().tipOfTheDay.setCurrentTip(4);
        AppContext.getInstance().tipOfTheDay.showDialog(AppContext.getInstance());
    }
}

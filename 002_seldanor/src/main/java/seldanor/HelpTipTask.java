/*
 * Runnable that sets the shared AppContext's tip-of-the-day to tip 4, then shows its dialog for
 * that context.
 */
package seldanor;

class HelpTipTask implements Runnable {
    final SessionLoader owner;

    HelpTipTask(SessionLoader helpHost) {
        this.owner = helpHost;
    }

    public void run() {
        AppContext.getInstance().tipOfTheDay.setCurrentTip(4);
        AppContext.getInstance().tipOfTheDay.showDialog(AppContext.getInstance());
    }
}

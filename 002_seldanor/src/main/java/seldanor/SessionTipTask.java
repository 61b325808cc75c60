/*
 * Runnable that moves the AppContext tip-of-the-day to tip 4, so showDialog runs with that tip
 * current.
 */
package seldanor;

class SessionTipTask implements Runnable {
    final SessionLoader owner;

    SessionTipTask(SessionLoader sessionLoader) {
        this.owner = sessionLoader;
    }

    public void run() {
        AppContext.getInstance().tipOfTheDay.setCurrentTip(4);
        AppContext.getInstance().tipOfTheDay.showDialog(AppContext.getInstance());
    }
}

/*
 * Timer task that, each time it fires, calls setTracking(false) on the ProgressModel it was built
 * with.
 */
package seldanor;

import java.util.TimerTask;

class AutoRefreshTask extends TimerTask {
    AutoRefreshTask(final RefreshWorker owner, final ProgressModel dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public void run() {
        dialog.setTracking(false);
    }

    final ProgressModel dialog;
	final RefreshWorker owner;

}

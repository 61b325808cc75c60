/*
 * Waits off the event thread until the owner is no longer busy, then hands the listener the first
 * argument wrapped in double quotes.
 */
package seldanor;

import javax.swing.SwingWorker;

class StartupWorker extends SwingWorker {
   final StartupListener listener;
   final String args[];
   final AppContext owner;
		StartupWorker(AppContext owner, StartupListener listener, String[] args) {
			this.owner = owner;
			this.listener = listener;
			this.args = args;
		}
		protected Object doInBackground() {
			while (owner.isBusy()) {
				try {
					// Polls once a second; interrupts are swallowed, so the wait goes on.
					Thread.sleep(1000);
				} catch (InterruptedException ex) {
				}
			}
			// wait one more second once the owner is idle
			try {
				Thread.sleep(1000);
			} catch (InterruptedException ex) {
			}
			return null;
		}

		protected void done() {
			// done runs on the event dispatch thread; a null or empty args array makes this throw.
			listener.startupPerformed("\""+args[0]+"\"");
		}
	}

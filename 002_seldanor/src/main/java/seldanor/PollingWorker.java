/*
 * Polls once a second in the background until AppContext reports it is no longer busy, then fires
 * updateAction from done on the event thread.
 */
package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.SwingWorker;

final class PollingWorker extends SwingWorker<Void, Void> {
    @Override
    protected Void doInBackground() {
        final boolean stopOnInterrupt = Task.debug;
        do {
            while (true) {
                if (!AppContext.getInstance().isBusy()) {
                    return null;
                }
                try {
                    Thread.sleep(1000L);
                }
                catch (final InterruptedException ex) {
                    break;
                }
            }
        } while (!stopOnInterrupt);
        return null;
    }
    
    @Override
    protected void done() {
        ActionHost.updateAction.actionPerformed(new ActionEvent(AppContext.getInstance(), 0, ""));
    }
}

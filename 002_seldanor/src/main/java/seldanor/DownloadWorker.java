package seldanor;

import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

/**
 * The main frame's download: runs the device download (port dialog, the device's records, the name mapping) off the
 * event thread, then adds the downloaded jumps to the jump table. A download that fails shows its error in the
 * progress text.
 */
class DownloadWorker extends SwingWorker<SessionLoader, Void> {

    final AppContext context;
    final ProgressModel progressModel = new ProgressModel("");

    DownloadWorker(AppContext context) {
        this.context = context;
    }

    @Override
    protected SessionLoader doInBackground() throws Exception {
        // The busy flag covers only the background part; finally clears it even when the download
        // throws.
        progressModel.setTracking(true);
        context.setBusy(true);
        try {
            return (SessionLoader) new SessionLoader().execute(context, progressModel);
        } finally {
            context.setBusy(false);
        }
    }

    /** Each record becomes a jump; its name gives the team, points and malfunction the name was mapped to. */
    @Override
    protected void done() {
        try {
            SessionLoader loader = get();
            // A model that is still active leaves the jump table untouched, and returning here
            // also skips complete().
            if (progressModel.isActive()) {
                return;
            }
            for (RecordInfo record : loader.entries) {
                // Every entry of the loader is expected to be a DownloadedJump.
                DownloadedJump rec = (DownloadedJump) record;
                Entry jump = new Entry();
                jump.number = rec.number;
                jump.startTime = rec.date;
                jump.exitAltitude = rec.exitAltitude;
                jump.openingAltitude = rec.openingAltitude;
                jump.freefallTime = rec.freefallTime;
                jump.canopyTime = rec.canopyTime;
                // nameIndex is read as an index into three parallel tables and must be within the
                // length of all three.
                jump.team = Task.labels[rec.nameIndex];
                jump.points = Task.codes[rec.nameIndex];
                jump.malfunction = Task.prompts[rec.nameIndex];
                Registry.getInstance().add(jump);
            }
        } catch (InterruptedException | ExecutionException e) {
            // ExecutionException only wraps the background failure; its cause is what is logged
            // and shown.
            Throwable error = e instanceof ExecutionException ? e.getCause() : e;
            AppLogger.getLogger().severe("download failed: " + error);
            // Pulsing stops so the error text stays visible in the progress display.
            progressModel.setPulsing(false);
            progressModel.setStatusText(error.toString());
        }
        progressModel.complete();
    }
}

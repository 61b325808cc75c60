/*
 * Opens a movie in doInBackground, off the event thread. done then runs on the event thread and
 * swaps the result into the window's shared fields: movie, controller, playback timer, icon panel,
 * input field and spinner. When nothing was opened it shows the placeholder label instead.
 */
package seldanor;

import java.awt.BorderLayout;

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import quicktime.app.view.QTFactory;
import quicktime.io.OpenMovieFile;
import quicktime.io.QTFile;
import quicktime.std.movies.Movie;
import quicktime.std.movies.MovieController;

/**
 * Opens a movie off the event thread and shows it in the movie window at the given time offset. Only a movie that
 * the user dropped (dropped) writes its offset back to the jump at once.
 */
class MovieLoader extends SwingWorker<Movie, Void> {

    final MovieFrame window;
    final String path;
    final boolean dropped;
    final double offset;

    MovieLoader(MovieFrame window, String path, boolean dropped, double offset) {
        this.window = window;
        this.path = path;
        this.dropped = dropped;
        this.offset = offset;
    }

    @Override
    protected Movie doInBackground() throws Exception {
        return path == null ? null : Movie.fromFile(OpenMovieFile.asRead(new QTFile(path)));
    }

    @Override
    protected void done() {
        // The previous movie's playback timer is stopped first, so it never runs against the movie
        // that replaces it.
        if (window.playbackTask != null) {
            window.playbackTask.stop();
            window.playbackTask = null;
        }
        // The flag stays equal to dropped through the spinner update below and becomes true only
        // afterwards.
        window.updatesEnabled = dropped;
        window.iconPanel.removeAll();
        try {
            window.movie = get();
            if (window.movie != null) {
                window.movieController = new MovieController(window.movie);
                window.iconPanel.add(QTFactory.makeQTComponent(window.movieController).asComponent(), BorderLayout.CENTER);
                // The offset is scaled by the movie's time scale and rounded; for example, 2.5 ×
                // 600 = 1500.
                window.movie.setTimeValue((int) Math.round(offset * window.movie.getTimeScale()));
            }
        } catch (Exception e) {
            window.movie = null;
            AppLogger.getLogger().severe(path + ": " + e);
        }
        if (window.movie == null) {
            window.iconPanel.add(window.placeholderLabel, BorderLayout.CENTER);
            window.inputField.setText(null);
        } else {
            window.inputField.setText(path);
            window.playbackTask = new PlaybackTimer(window);
            window.playbackTask.start();
        }
        window.spinnerModel.setValue(offset);
        window.updatesEnabled = true;
        window.pack();
        // Bringing the frame to front is queued after pack, on a later turn of the event thread.
        SwingUtilities.invokeLater(new FrameToFront(this));
    }
}

// Stand-in for QuickTime for Java's QTFactory (QuickTime for Java cannot be had here): the view of a controller's
// movie is a label that shows the movie's time and duration.
package quicktime.app.view;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import quicktime.QTException;
import quicktime.std.movies.Movie;
import quicktime.std.movies.MovieController;

public final class QTFactory {

    public static QTComponent makeQTComponent(MovieController controller) throws QTException {
        Movie movie = controller.getMovie();
        // In this stub the view is a label showing the time as text, unlike QuickTime, which draws
        // the movie's pictures.
        JLabel view = new JLabel("", SwingConstants.CENTER) {
            @Override
            public String getText() {
                try {
                    return String.format("%.1f / %.1f s", movie.getTime() / (double) movie.getTimeScale(),
                            movie.getDuration() / (double) movie.getTimeScale());
                } catch (QTException e) {
                    return e.getMessage();
                }
            }
        };
        view.setOpaque(true);
        view.setBackground(Color.BLACK);
        view.setForeground(Color.WHITE);
        view.setPreferredSize(new Dimension(160, 120));
        return () -> view;
    }
}

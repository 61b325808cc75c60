// Stand-in for QuickTime for Java's MovieController (QuickTime for Java cannot be had here): holds its movie.
package quicktime.std.movies;

import quicktime.QTException;

public final class MovieController {

    private final Movie movie;

    public MovieController(Movie movie) throws QTException {
        if (movie == null) {
            throw new QTException("no movie");
        }
        this.movie = movie;
    }

    public Movie getMovie() throws QTException {
        return movie;
    }
}

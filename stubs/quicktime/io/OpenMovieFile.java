// Stand-in for QuickTime for Java's OpenMovieFile (QuickTime for Java cannot be had here): a movie file opened for
// reading; opening fails when the file cannot be read.
package quicktime.io;

import quicktime.QTException;

public final class OpenMovieFile {

    private final QTFile file;

    private OpenMovieFile(QTFile file) {
        this.file = file;
    }

    public static OpenMovieFile asRead(QTFile file) throws QTException {
        if (!file.isFile() || !file.canRead()) {
            throw new QTException("cannot read " + file);
        }
        return new OpenMovieFile(file);
    }

    public QTFile getFile() {
        return file;
    }
}

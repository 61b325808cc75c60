// Stand-in for QuickTime for Java's Movie (QuickTime for Java cannot be had here): reads the time scale and the
// duration from the movie header (the mvhd atom in the moov atom of a QuickTime or MPEG-4 file) and keeps the
// movie's time value within the duration. It decodes no pictures.
package quicktime.std.movies;

import java.io.IOException;
import java.io.RandomAccessFile;

import quicktime.QTException;
import quicktime.QTSession;
import quicktime.io.OpenMovieFile;

public final class Movie {

    private final int timeScale;
    private final long duration;
    private int time;

    private Movie(int timeScale, long duration) {
        this.timeScale = timeScale;
        this.duration = duration;
    }

    public static Movie fromFile(OpenMovieFile file) throws QTException {
        if (!QTSession.isInitialized()) {
            throw new QTException("no QuickTime session");
        }
        try (RandomAccessFile in = new RandomAccessFile(file.getFile(), "r")) {
            long header = find(in, 0, in.length(), "moov");
            if (header >= 0) {
                header = find(in, in.getFilePointer(), header, "mvhd");
            }
            if (header < 0) {
                throw new QTException("not a movie: " + file.getFile());
            }
            int version = in.readUnsignedByte();
            in.skipBytes(version == 1 ? 19 : 11);
            int scale = in.readInt();
            long length = version == 1 ? in.readLong() : in.readInt() & 0xFFFFFFFFL;
            return new Movie(scale, length);
        } catch (IOException e) {
            throw new QTException(file.getFile() + ": " + e);
        }
    }

    /** Finds the atom of the type between from and to; leaves the file at its content and answers its end, or -1. */
    private static long find(RandomAccessFile in, long from, long to, String type) throws IOException {
        for (long at = from; at + 8 <= to; ) {
            in.seek(at);
            long size = in.readInt() & 0xFFFFFFFFL;
            byte[] name = new byte[4];
            in.readFully(name);
            if (size == 1) {
                size = in.readLong();
            } else if (size == 0) {
                size = to - at;
            }
            if (size < 8) {
                return -1;
            }
            if (new String(name, "ISO-8859-1").equals(type)) {
                return at + size;
            }
            at += size;
        }
        return -1;
    }

    public int getTimeScale() throws QTException {
        return timeScale;
    }

    public int getDuration() throws QTException {
        return (int) duration;
    }

    public int getTime() throws QTException {
        return time;
    }

    public void setTimeValue(int time) throws QTException {
        this.time = (int) Math.max(0, Math.min(duration, time));
    }
}

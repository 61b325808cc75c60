// Stand-in for QuickTime for Java's QTSession (QuickTime for Java cannot be had here): counts the open sessions;
// movies open only while one is open.
package quicktime;

public final class QTSession {

    private static int sessions;

    public static synchronized void open() throws QTException {
        sessions++;
    }

    public static synchronized void close() {
        if (sessions > 0) {
            sessions--;
        }
    }

    public static synchronized boolean isInitialized() {
        return sessions > 0;
    }
}

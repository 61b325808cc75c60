// Stand-in for QuickTime for Java's QTException (QuickTime for Java cannot be had here).
package quicktime;

public class QTException extends Exception {

    public QTException(String message) {
        super(message);
    }
}

// Stand-in for QuickTime for Java's QTFile (QuickTime for Java cannot be had here): a file.
package quicktime.io;

import java.io.File;

public class QTFile extends File {

    public QTFile(String path) {
        super(path);
    }
}

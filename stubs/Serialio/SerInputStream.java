// Stand-in for the Serialio library's SerInputStream: the bytes the device sent on a SerialPortLocal (see there).
package Serialio;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public class SerInputStream extends InputStream {

    private final SerialPortLocal port;
    private int timeout;

    public SerInputStream(SerialPortLocal port) {
        this.port = port;
    }

    /** How long read() waits for a byte, in milliseconds. */
    public void setRcvTimeout(int millis) {
        timeout = millis;
    }

    @Override
    public int available() throws IOException {
        if (port.received.isEmpty() && port.closed) {
            throw new IOException(port.getDevName() + ": the line is closed");
        }
        return port.received.size();
    }

    /** The next byte, or -1 when none came in the receive timeout. */
    @Override
    public int read() throws IOException {
        try {
            Integer b = port.received.poll(timeout, TimeUnit.MILLISECONDS);
            if (b != null) {
                return b;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (port.closed) {
            throw new IOException(port.getDevName() + ": the line is closed");
        }
        return -1;
    }

    /** Waits for the first byte only, then takes what has come. */
    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (len == 0) {
            return 0;
        }
        int first = read();
        if (first < 0) {
            return -1;
        }
        b[off] = (byte) first;
        int n = 1;
        Integer next;
        while (n < len && (next = port.received.poll()) != null) {
            b[off + n++] = (byte) (int) next;
        }
        return n;
    }
}

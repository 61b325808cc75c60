// Stand-in for the Serialio library's SerOutputStream: bytes written go to the device on a SerialPortLocal (see there).
package Serialio;

import java.io.IOException;
import java.io.OutputStream;

public class SerOutputStream extends OutputStream {

    private final SerialPortLocal port;

    public SerOutputStream(SerialPortLocal port) {
        this.port = port;
    }

    public void setWriteTimeout(int millis) {
    }

    @Override
    public void write(int b) throws IOException {
        port.write(b);
    }
}

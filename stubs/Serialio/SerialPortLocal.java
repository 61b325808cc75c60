// Stand-in for the Serialio library's SerialPortLocal (a commercial serial-port library that cannot be had here).
// A port is named by the path of the UNIX-domain socket a device stand-in listens on (the altimeter stand-in,
// altimeter.AltimeterDevice, makes one); the port list is the sockets in the folder the system property
// serialio.ports names (by default the folder serialio in the temp folder). Bytes move as they are, both ways: the
// line settings, timeouts and modem lines mean nothing on a socket and are left alone. A line whose device has gone
// (the socket closed) reads as an error, as an unplugged port does.
package Serialio;

import java.io.File;
import java.io.IOException;
import java.net.UnixDomainSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class SerialPortLocal {

    final BlockingQueue<Integer> received = new LinkedBlockingQueue<>();
    volatile boolean closed;
    private String name;
    private SocketChannel channel;

    public SerialPortLocal() {
    }

    /** The paths of the ports there are now. */
    public static String[] getPortList() throws IOException {
        File folder = new File(System.getProperty("serialio.ports",
                new File(System.getProperty("java.io.tmpdir"), "serialio").getPath()));
        String[] names = folder.list();
        if (names == null) {
            return new String[0];
        }
        Arrays.sort(names);
        for (int i = 0; i < names.length; i++) {
            names[i] = new File(folder, names[i]).getPath();
        }
        return names;
    }

    public void setPortName(String name) {
        this.name = name;
    }

    public String getDevName() {
        return name;
    }

    public void setBitRate(int code) {
    }

    public void setDataBits(int code) {
    }

    public void setParity(int code) {
    }

    public void setStopBits(int code) {
    }

    public void setHandshake(int code) {
    }

    public void setTimeoutTx(int millis) {
    }

    public void setTimeoutRx(int millis) {
    }

    public void setDTR(boolean on) throws IOException {
    }

    public void setRTS(boolean on) throws IOException {
    }

    /** Connects to the device; what it sends is queued for SerInputStream until the line closes. */
    public void open() throws IOException {
        SocketChannel line = SocketChannel.open(UnixDomainSocketAddress.of(name));
        channel = line;
        closed = false;
        Thread reader = new Thread(() -> {
            ByteBuffer buffer = ByteBuffer.allocate(256);
            try {
                while (line.read(buffer) >= 0) {
                    buffer.flip();
                    while (buffer.hasRemaining()) {
                        received.add(buffer.get() & 0xff);
                    }
                    buffer.clear();
                }
            } catch (IOException e) {
                // closed here or by the device
            }
            closed = true;
        }, "serial " + name);
        reader.setDaemon(true);
        reader.start();
    }

    void write(int b) throws IOException {
        if (channel == null || !channel.isOpen()) {
            throw new IOException(name + ": the port is not open");
        }
        channel.write(ByteBuffer.wrap(new byte[] {(byte) b}));
    }

    public void close() throws IOException {
        if (channel != null) {
            channel.close();
        }
    }
}

/*
 * Drives a line-based serial exchange with an attached device through the Serialio port classes.
 * connect opens and configures the port, pulses the DTR and RTS lines and throws away whatever the
 * device sends next; sendCommand then writes a carriage-return-terminated command and collects
 * reply lines until the terminator line arrives. Each read and write step polls the ProgressModel
 * set in connect and the DataReadyCheck given to the constructor, and stops early when either
 * reports activity, so connect must run before any command. close releases the streams and then
 * the port.
 */
package seldanor;

import Serialio.SerInputStream;
import Serialio.SerOutputStream;
import Serialio.SerialPortLocal;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SerialLink
{
    private SerialPortLocal port = null;
    private BufferedInputStream input = null;
    private SerInputStream serIn = null;
    private SerOutputStream serOut = null;
    /**
     * Assigned only in connect; the read and write helpers call it, so they need a prior connect.
     */
    private ProgressModel listener;
    /**
     * Polled next to listener; when it reports data ready, reads end and writes are silently
     * skipped.
     */
    private DataReadyCheck source;

    SerialLink(final DataReadyCheck source)
    {
        this.source = source;
    }

    public void connect(final String portName, final ProgressModel controller) throws IOException
    {
        try {
            listener = controller;

            if (!AppConfig.debuggingLevel)
            {
                // A port left from an earlier connect is released, with DTR dropped first, before
                // a new one replaces it.
                if (port != null)
                {
                    AppLogger.getLogger().info(port.getDevName() + strings[11]);
                    try { port.setDTR(false); } catch (final Exception e) {}
                    port.close();
                }

                port = new SerialPortLocal();
                port.setPortName(portName);

                // These setters take coded values; the same five settings are applied on every
                // connect.
                port.setBitRate(11);
                port.setDataBits(3);
                port.setParity(0);
                port.setStopBits(0);
                port.setHandshake(0);

                AppLogger.getLogger().info(strings[12] + port.getDevName());
            }
            try {
                // One retry is made: the port is closed, the code waits 2.5 s and opens it again,
                // and a second failure propagates to the caller.
                port.open();
            } catch (final Exception e) {
                AppLogger.getLogger().info(strings[12] + port.getDevName() + strings[10]);
                AppLogger.getLogger().fine(strings[5] + port.getDevName());
                try {
                    port.close();
                    AppLogger.getLogger().fine(port.getDevName() + strings[9]);
                } catch (final Exception e2) {
                    AppLogger.getLogger().severe(strings[5] + port.getDevName() + strings[0]);
                }
                try {
                    Thread.sleep(2500L);
                } catch (final InterruptedException ex) {}
                port.open();
            }

            AppLogger.getLogger().info(port.getDevName() + strings[8]);

            // Port-level timeouts are 1 s, while the stream wrappers created below wait up to 5 s
            // per read or write.
            port.setTimeoutTx(1000);
            port.setTimeoutRx(1000);
            resetLines();

            // serIn is kept apart from the buffered wrapper so close can release both.
            input = new BufferedInputStream(serIn = new SerInputStream(port));
            serOut = new SerOutputStream(port);
            serIn.setRcvTimeout(5000);
            serOut.setWriteTimeout(5000);

            try {
                Thread.sleep(2500L);
            } catch (final InterruptedException ex2) {}

            // Drain whatever the device sent after the line reset.
            while (hasData()) {
                // Draining ends at once, leaving later bytes unread, as soon as the controller
                // reports it is active.
                final boolean active = listener.isActive();
                if (!AppConfig.debuggingLevel) {
                    if (active) {
                        return;
                    }
                    readByte();
                }
                try {
                    Thread.sleep(100L);
                }
                catch (final InterruptedException e3) {
                    if (!AppConfig.debuggingLevel) {
                        continue;
                    }
                    return;
                }
            }
        }
        catch (Exception ix) {
            throw ix;
        }
    }

    /**
     * Holds both lines low for 1 s, then raises them and waits 1 s more, so a call takes about 2
     * s.
     */
    void resetLines() throws IOException
    {
        AppLogger.getLogger().info(strings[13]);
        port.setDTR(false);
        port.setRTS(false);
        try { Thread.sleep(1000L); } catch (final InterruptedException ex) { }
        port.setDTR(true);
        port.setRTS(true);
        try { Thread.sleep(1000L); } catch (final InterruptedException ex) { }
    }

    public void close() throws IOException
    {
        try {
            // Each stream is nulled in finally even when its close fails, so a second close skips
            // it.
            if (!AppConfig.debuggingLevel && input != null) {
                try {
                    input.close();
                } catch (final IOException e) {
                    AppLogger.getLogger().severe(strings[1]);
                } finally {
                    input = null;
                }
            }
            if (!AppConfig.debuggingLevel && serIn != null) {
                try {
                    serIn.close();
                } catch (final IOException e) {
                    AppLogger.getLogger().severe(strings[4]);
                } finally {
                    serIn = null;
                }
            }
            if (!AppConfig.debuggingLevel && serOut != null) {
                try {
                    serOut.close();
                } catch (final IOException e) {
                    AppLogger.getLogger().severe(strings[3]);
                } finally {
                    serOut = null;
                }
            }
            if (!AppConfig.debuggingLevel && port == null) {
                return;
            }
            try {
                if (!AppConfig.debuggingLevel) {
                    port.setDTR(false);
                }
                port.setRTS(false);
            } catch (final Exception ex) {}
            AppLogger.getLogger().fine(strings[5] + port.getDevName());
            try {
                // port is nulled even when close throws; the IOException is logged and rethrown.
                port.close();
                AppLogger.getLogger().fine(port.getDevName() + strings[2]);
            } catch (final IOException e) {
                AppLogger.getLogger().severe(strings[5] + port.getDevName() + strings[0]);
                throw e;
            } finally {
                port = null;
            }
        } catch (final IOException ex2) {
            throw ex2;
        }
    }

    /**
     * A positive count is folded to 1 before the low-bit test, so 3 waiting bytes gives 3 → 1 →
     * true and 0 gives false.
     */
    private boolean hasData() throws IOException
    {
        try {
            int available = input.available();
            if (!AppConfig.debuggingLevel) {
                available = available > 0 ? 1 : 0;
            }
            return (available & 1) != 0;
        } catch (final IOException e) {
            throw e;
        }
    }

    /**
     * Gives back the next byte as 0–255, or -1 at end of stream, and logs a failure before
     * rethrowing it.
     */
    private int readByte() throws IOException
    {
        try {
            return input.read();
        } catch (final IOException e) {
            AppLogger.getLogger().severe(strings[6] + e);
            throw e;
        }
    }

    // Waits for the next byte; gives back (char) -1 when the controller is active or data is ready.
    private char readChar() throws IOException
    {
        int c = -1;
        while (c == -1)
        {
            final boolean active = listener.isActive();
            if (AppConfig.debuggingLevel) {
                return (char) (active ? 1 : 0);
            }
            if (active || source.isDataReady()) {
                break;
            }
            if (hasData()) {
                c = readByte();
                continue;
            }
            try { Thread.sleep(50L); } catch (final InterruptedException ex) { }
        }
        return (char) c;
    }

    /**
     * Returns null without reading when the controller is active or data is ready; otherwise
     * collects characters up to '\r'.
     */
    private String readLine() throws IOException
    {
        AppLogger.getLogger().finest(strings[14]);
        final StringBuffer buffer = new StringBuffer();

        if (AppConfig.debuggingLevel) {
            return null;
        }
        if (listener.isActive() || source.isDataReady()) {
            AppLogger.getLogger().fine(strings[15]);
            return null;
        }
        while (true) {
            final char c = readChar();
            if (c == '\r' || listener.isActive() || source.isDataReady()) {
                break;
            }
            // Control characters such as '\n' are dropped, so a "\r\n" ending leaves no stray
            // characters in the next line.
            if (c < ' ') {
                continue;
            }
            buffer.append(c);
        }

        AppLogger.getLogger().finest(strings[16] + buffer);
        return buffer.toString();
    }

    /**
     * Reads reply lines until one equals strings[20]; that terminator is not included in the
     * result.
     */
    private String[] readLines() throws IOException
    {
        AppLogger.getLogger().finest(strings[19]);
        final List<String> list = new ArrayList<String>();

        if (AppConfig.debuggingLevel) {
            return null;
        }
        if (listener.isActive() || source.isDataReady()) {
            AppLogger.getLogger().finest(strings[18]);
            return null;
        }
        String data;
        // A null from readLine never matches the terminator, and the check below then ends the
        // loop before the null is added.
        while (!strings[20].equals(data = readLine())) {
            if (listener.isActive() || source.isDataReady()) {
                break;
            }
            list.add(data);
        }

        AppLogger.getLogger().finer(strings[17] + list);
        return list.toArray(new String[list.size()]);
    }

    /**
     * The 100 ms pauses on each side of the write give the device time before the command and
     * before the reply is read.
     */
    public String[] sendCommand(final String command) throws IOException
    {
        try {
            Thread.sleep(100L);
        } catch (final InterruptedException e) {}
        writeLine(command);
        try {
            Thread.sleep(100L);
        } catch (final InterruptedException e) {}

        return readLines();
    }

    /**
     * Returns the trimmed rest of the first line that starts with prefix; for example, prefix
     * "ID=" and the line "ID= 42 " give "42". Returns null when no line matches.
     */
    public String valueAfterPrefix(final String[] args, final String prefix)
    {
        for (final String data : args) {
            if (AppConfig.debuggingLevel) {
                break;
            }
            if (data.startsWith(prefix)) {
                return data.substring(prefix.length()).trim();
            }
        }

        return null;
    }

    /**
     * Each line's text before the first strings[7] separator must parse as an int, or a
     * NumberFormatException is thrown; the ids come back in ascending order, so leading fields
     * "12" and "3" give [3, 12].
     */
    public int[] parseSortedIds(final String[] larray) {
        final int[] index = new int[larray.length];
        for (int i = 0; i < larray.length; ++i) {
            index[i] = Integer.parseInt(larray[i].split(strings[7])[0]);
            if (AppConfig.debuggingLevel) {
                return index;
            }
        }

        Arrays.sort(index);
        return index;
    }

    /**
     * When either check reports activity, the byte is dropped silently and no error is raised.
     */
    private void writeByte(final int c) throws IOException
    {
        try { if (listener.isActive() || (!AppConfig.debuggingLevel && source.isDataReady())) {
            return;
        }
        serOut.write(c);
        } catch (final IOException e) {
            AppLogger.getLogger().severe(strings[21] + e);
            throw e;
        }
    }

    private void writeBytes(final byte[] buffer) throws IOException {
        for (final byte b : buffer) {
            writeByte(b);
            if (AppConfig.debuggingLevel) {
                break;
            }
        }
    }

    /**
     * getBytes uses the platform default charset, so characters outside it may not reach the
     * device as typed.
     */
    private void writeString(final String data) throws IOException
    {
        AppLogger.getLogger().finest(strings[22] + data);
        writeBytes(data.getBytes());
    }

    /**
     * The '\r' ending matches the terminator readLine looks for.
     */
    private void writeLine(final String line) throws IOException
    {
        writeString(line + "\r");
    }

    private static final String[] strings = new String[23];

    // Log texts are stored masked with a five-character XOR key.
    static {
        final String[] masked = {
            "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "\u0065\u005a", "", "" // [20] "OK"
        };
        final char[] key = { 42, 17, 57, 11, 49 };
        // Key characters repeat in a cycle: character 5 of a string uses key[0] again, since 5 % 5
        // = 0.
        for (int strIdx = 0; strIdx < masked.length; strIdx++) {
            final char[] chars = masked[strIdx].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                chars[i] ^= key[i % key.length];
            }
            // Interning lets the decoded texts be shared with equal string literals.
            strings[strIdx] = new String(chars).intern();
        }
    }
}

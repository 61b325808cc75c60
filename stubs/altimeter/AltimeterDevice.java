// Stand-in for the altimeter itself (a logging altimeter on a serial port, which cannot be had here). It holds the
// jumps of a plain-text file in its memory, in the record form the program's download (SessionLoader) decodes, and
// answers the program's commands on a UNIX-domain socket, which the Serialio stand-in opens as a serial port.
//
//   java -cp target/classes altimeter.AltimeterDevice JUMPS-FILE [SOCKET]
//
// SOCKET is by default the file altimeter in the Serialio stand-in's port folder (serialio in the temp folder), so
// it shows in the port dialog's list. The jumps file, one item a line ('#' starts a comment):
//   device TEXT                      the identity the device reports
//   code NUMBER                      its 16-bit code
//   born YYYY-MM-DD HH:MM            its date of make
//   NUMBER YYYY-MM-DD HH:MM EXIT OPENING FREEFALL CANOPY SPEED NAME
//                                    a jump: number, date and time of the exit, exit and opening altitude (m),
//                                    freefall and canopy time (s), top speed (km/h), a name of up to 8 characters
// A command is a line ended by CR; each reply is its lines, each ended by CR, then the line OK. The commands:
// ID, CODE, CLOCK+ddmmyyhhmm (hex pairs, sets the clock), BIRTH, TOTALS, FIRST and NEXT (the first and the next
// record; "?" after the last), anything else gets "?".
package altimeter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.channels.Channels;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

public class AltimeterDevice {

    public static final String ID = "ID";
    public static final String CODE = "CODE";
    public static final String CLOCK = "CLOCK";
    public static final String BIRTH = "BIRTH";
    public static final String TOTALS = "TOTALS";
    public static final String FIRST = "FIRST";
    public static final String NEXT = "NEXT";
    public static final String END = "OK";

    private final List<String> records = new ArrayList<>();
    private String info = "Altimeter stand-in";
    private int code;
    private LocalDateTime born = LocalDateTime.of(2020, 1, 1, 0, 0);
    private LocalDateTime clock;
    private int freefall;
    private int next;
    private ServerSocketChannel server;

    /** Reads the jumps file; a line the device could not hold is refused. */
    public AltimeterDevice(List<String> lines) {
        for (String line : lines) {
            String[] f = line.trim().split("\\s+", 9);
            if (f[0].isEmpty() || f[0].startsWith("#")) {
                continue;
            }
            if (f[0].equals("device")) {
                info = line.trim().substring(6).trim();
            } else if (f[0].equals("code")) {
                code = check(Integer.parseInt(f[1]), 0xffff, line);
            } else if (f[0].equals("born")) {
                born = LocalDateTime.parse(f[1] + "T" + f[2]);
            } else if (f.length >= 9) {
                LocalDateTime time = LocalDateTime.parse(f[1] + "T" + f[2]);
                int fall = check(Integer.parseInt(f[5]), 0x1ff, line);
                int canopy = check(Integer.parseInt(f[6]), 0x1ff, line);
                int speed = check(Integer.parseInt(f[7]), 0x1ff, line);
                String name = String.format("%-8.8s", f[8]);
                StringBuilder r = new StringBuilder(String.format("%04X%04X%04X",
                        check(Integer.parseInt(f[0]), 0xffff, line), check(Integer.parseInt(f[3]), 0xffff, line),
                        check(Integer.parseInt(f[4]), 0xffff, line)));
                for (char c : name.toCharArray()) {
                    r.append(String.format("%02X", check(c, 0xff, line)));
                }
                r.append(String.format("%02X%02X%02X%02X%02X%02X%02X%02X", check(time.getYear() - 2000, 0xff, line),
                        time.getMonthValue() << 3, time.getDayOfMonth() << 2 | fall >> 7, (fall & 0x7f) << 1,
                        canopy >> 1, (canopy & 1) << 7 | time.getHour() << 1, time.getMinute() << 1 | speed >> 8,
                        speed & 0xff));
                records.add(r.toString());
                freefall += fall;
            } else {
                throw new IllegalArgumentException("not a jump: " + line);
            }
        }
    }

    private static int check(int value, int max, String line) {
        if (value < 0 || value > max) {
            throw new IllegalArgumentException(value + " does not fit in the device's memory: " + line);
        }
        return value;
    }

    public static void main(String[] args) throws IOException {
        Path socket = args.length > 1 ? Path.of(args[1])
                : Path.of(System.getProperty("serialio.ports",
                        Path.of(System.getProperty("java.io.tmpdir"), "serialio").toString()), "altimeter");
        AltimeterDevice device = new AltimeterDevice(Files.readAllLines(Path.of(args[0])));
        Files.createDirectories(socket.toAbsolutePath().getParent());
        socket.toFile().deleteOnExit();
        System.out.println("altimeter with " + device.records.size() + " jumps on " + socket);
        device.serve(socket);
    }

    /** Listens on the socket and answers one connection after another, until closed. */
    public void serve(Path socket) throws IOException {
        Files.deleteIfExists(socket);
        server = ServerSocketChannel.open(StandardProtocolFamily.UNIX);
        server.bind(UnixDomainSocketAddress.of(socket));
        while (server.isOpen()) {
            try (SocketChannel line = server.accept()) {
                answer(Channels.newInputStream(line), Channels.newOutputStream(line));
            } catch (IOException | RuntimeException e) {
                if (!server.isOpen()) {
                    break;
                }
                System.err.println("altimeter: line closed: " + e);
            }
        }
        Files.deleteIfExists(socket);
    }

    /** Stops listening. */
    public void close() throws IOException {
        if (server != null) {
            server.close();
        }
    }

    private void answer(InputStream in, OutputStream out) throws IOException {
        StringBuilder command = new StringBuilder();
        int c;
        while ((c = in.read()) >= 0) {
            if (c != '\r') {
                if (c >= ' ') {
                    command.append((char) c);
                }
                continue;
            }
            out.write((reply(command.toString()) + "\r" + END + "\r").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            command.setLength(0);
        }
    }

    /** The reply lines to a command, joined by CR. */
    protected String reply(String command) {
        switch (command) {
            case ID:
                return info;
            case CODE:
                return String.format("%04X", code);
            case BIRTH:
                return stamp(born);
            case TOTALS:
                return String.format("%08X%04X%04X%04X", 0, Math.min(freefall, 0xffff), 0, records.size());
            case FIRST:
                next = 0;
                // the first record, as NEXT gives it
            case NEXT:
                return next < records.size() ? records.get(next++) : "?";
            default:
                if (command.startsWith(CLOCK) && command.length() == CLOCK.length() + 10) {
                    String t = command.substring(CLOCK.length());
                    clock = LocalDateTime.of(2000 + hex(t, 4), hex(t, 2), hex(t, 0), hex(t, 6), hex(t, 8));
                    return stamp(clock);
                }
                return "?";
        }
    }

    private static int hex(String text, int at) {
        return Integer.parseInt(text.substring(at, at + 2), 16);
    }

    private static String stamp(LocalDateTime time) {
        return String.format("%02X%02X%02X%02X%02X", time.getDayOfMonth(), time.getMonthValue(), time.getYear() % 100,
                time.getHour(), time.getMinute());
    }
}

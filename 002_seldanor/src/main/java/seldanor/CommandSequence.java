/*
 * Builds a sequence of time/value points from a packed stream of little-endian 16-bit words. The
 * constructor reads a four-word header (start offset, a stored header word, then an initial value
 * and time). It then walks the remaining words as commands that either step from the current point
 * or set an absolute one, and passes every point through addPoint, which logs instead of storing
 * when the time repeats the last stored one. After parsing, the start offset is subtracted from
 * each pending point's height and points below -30 are dropped; message text comes from a static
 * table.
 */
package seldanor;

import java.util.logging.Level;

public class CommandSequence extends Profile {
    /**
     * Start time taken from word 0; it is subtracted from every pending point's height at the end
     * of construction.
     */
    double timeOffset;
    /**
     * Raw second word, kept unchanged and otherwise only printed in verbose output.
     */
    int headerWord;
    /**
     * Running time and value during parsing: relative commands add to them, absolute commands
     * overwrite both.
     */
    private transient double currentTime;
    private transient int currentValue;
    /**
     * Starts at negative infinity so the first point is stored unless bypass is set.
     */
    private transient double lastTime = Double.NEGATIVE_INFINITY;
    /**
     * Message fragments for logging and verbose output, filled by the static block before any
     * instance is built.
     */
    private static final String[] strings;

    // Only the first sample at a given time is stored; repeated times are logged instead.
    @Override
    public void addPoint(double timeInSeconds, double exactValue) {
        // With bypass set, nothing is stored and every call only logs.
        if (!AppConfig.bypass) {
            // Only the most recently stored time is compared, so a time that returns after a
            // different one is stored again.
            if (timeInSeconds != this.lastTime) {
                super.addPoint(timeInSeconds, exactValue);
                this.lastTime = timeInSeconds;
                return;
            }
        }
        AppLogger.getLogger().finer(strings[0] + exactValue + strings[1] + timeInSeconds + "");
    }

    CommandSequence(byte[] bytes) {
        double startTime;
        // Words are built from byte pairs, so an odd length is rejected before any parsing.
        if (bytes.length % 2 != 0) {
            throw new ArrayIndexOutOfBoundsException(strings[9]);
        }
        int k;
        int i;
        // Input is a sequence of little-endian 16-bit words
        int[] data = new int[(bytes.length / 2)];
        for (k = 0; k < data.length; k++) {
            // Example: bytes 0x34, 0x12 give the word 0x1234.
            data[k] = (bytes[k * 2] & 255) | ((bytes[(k * 2) + 1] & 255) << 8);
        }
        // A first word of 0xFFFF stands for a start time of 60
        if ((data[0] & 65535) == 65535) {
            startTime = 60.0d;
        } else {
            // Times are in quarter units, so a word of 120 gives 30.0.
            startTime = (data[0] & 65535) / 4.0d;
        }
        timeOffset = startTime;
        headerWord = data[1];
        if (AppConfig.verbose && AppLogger.getLogger().isLoggable(Level.FINEST)) {
            System.out.format(strings[7], new Object[]{Integer.valueOf(headerWord), Double.valueOf(timeOffset), Integer.valueOf(data[0])});
        }
        // Reading words 2 and 3 needs at least eight bytes; shorter input throws here.
        currentTime = (data[3] & 65535) / 4.0d;
        currentValue = data[2];
        addPoint(currentTime, currentValue);
        if (AppConfig.verbose && AppLogger.getLogger().isLoggable(Level.FINEST)) {
            System.out.format(strings[6], new Object[]{Double.valueOf(currentTime), Integer.valueOf(currentValue), Integer.valueOf(2), Integer.valueOf(data[2]), Integer.valueOf(3), Integer.valueOf(data[3])});
        }
        // The command stream starts after the four header words.
        i = 4;
        for (k = i; k < data.length; k++) {
            // The top four bits of each word select the command
            int command = (data[k] & 61440) >> 12;
            switch (command) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    // Relative step: signed time delta in the high byte, signed value delta in the low byte
                    currentTime += ((byte) (data[k] >> 8)) / 4.0d;
                    // Commands 0–7 have bit 15 clear, so the time byte is 0x00–0x7F and the step
                    // is 0 to 31.75, never backwards. Example: 0x0405 adds 1.0 to time and
                    // subtracts 5 from value; 0x04FB adds 1.0 and adds 5.
                    currentValue -= (byte) data[k];
                    addPoint(currentTime, currentValue);
                    if (AppConfig.verbose && AppLogger.getLogger().isLoggable(Level.FINEST)) {
                        System.out.format(strings[5], new Object[]{Integer.valueOf(command), Double.valueOf(currentTime), Integer.valueOf(currentValue), Integer.valueOf(k), Integer.valueOf(data[k])});
                    }
                    break;
                // Command 8 produces no point; only its low byte is printed.
                case 8:
                    if (AppConfig.verbose && AppLogger.getLogger().isLoggable(Level.FINEST)) {
                        System.out.format(strings[3], new Object[]{Integer.valueOf(command), Integer.valueOf(data[k] & 255), Integer.valueOf(k), Integer.valueOf(data[k])});
                    }
                    break;
                case 10:
                    // The next word holds the time, so a two-word command in the last word reads
                    // past the array and throws.
                    currentTime = (data[k + 1] & 65535) / 4.0d;
                    // The low 12 bits are doubled: 0xA010 gives 32.
                    currentValue = (data[k] & 4095) * 2;
                    addPoint(currentTime, currentValue);
                    if (AppConfig.verbose && AppLogger.getLogger().isLoggable(Level.FINEST)) {
                        System.out.format(strings[8], new Object[]{Integer.valueOf(command), Double.valueOf(currentTime), Integer.valueOf(currentValue), Integer.valueOf(k), Integer.valueOf(data[k]), Integer.valueOf(k + 1), Integer.valueOf(data[k + 1])});
                    }
                    k++;
                    break;
                case 11:
                    currentTime = (data[k + 1] & 65535) / 4.0d;
                    // The low 12 bits are quadrupled: 0xB010 gives 64.
                    currentValue = (data[k] & 4095) * 4;
                    addPoint(currentTime, currentValue);
                    if (AppConfig.verbose && AppLogger.getLogger().isLoggable(Level.FINEST)) {
                        System.out.format(strings[8], new Object[]{Integer.valueOf(command), Double.valueOf(currentTime), Integer.valueOf(currentValue), Integer.valueOf(k), Integer.valueOf(data[k]), Integer.valueOf(k + 1), Integer.valueOf(data[k + 1])});
                    }
                    k++;
                    break;
                case 12:
                    currentTime = (data[k + 1] & 65535) / 4.0d;
                    // Setting every bit above bit 11 gives -4096 plus the low 12 bits: 0xC00A
                    // gives -4086.
                    currentValue = data[k] | 0xfffff000;
                    addPoint(currentTime, currentValue);
                    if (AppConfig.verbose && AppLogger.getLogger().isLoggable(Level.FINEST)) {
                        System.out.format(strings[8], new Object[]{Integer.valueOf(command), Double.valueOf(currentTime), Integer.valueOf(currentValue), Integer.valueOf(k), Integer.valueOf(data[k]), Integer.valueOf(k + 1), Integer.valueOf(data[k + 1])});
                    }
                    k++;
                    break;
                case 15:
                    // End of sequence
                    if (AppConfig.verbose && AppLogger.getLogger().isLoggable(Level.FINEST)) {
                        System.out.format(strings[2], new Object[]{Integer.valueOf(command), Integer.valueOf(k), Integer.valueOf(data[k])});
                    }
                    // Moving k to the end stops the loop, so any words after command 15 are
                    // ignored.
                    i = data.length;
                    k = i;
                    break;
                default:
                    // Absolute point: 12-bit value in this word, time in the next
                    currentTime = (data[k + 1] & 65535) / 4.0d;
                    currentValue = data[k] & 4095;
                    addPoint(currentTime, currentValue);
                    if (AppConfig.verbose && AppLogger.getLogger().isLoggable(Level.FINEST)) {
                        System.out.format(strings[8], new Object[]{Integer.valueOf(command), Double.valueOf(currentTime), Integer.valueOf(currentValue), Integer.valueOf(k), Integer.valueOf(data[k]), Integer.valueOf(k + 1), Integer.valueOf(data[k + 1])});
                    }
                    // Skips the time word just consumed so it is not read as a command.
                    k++;
                    break;
            }
        }
        for (i = 0; i < getPendingPoints().size(); i++) {
            // Makes every height relative to the start time from word 0.
            getPendingPoints().get(i).height = getPendingPoints().get(i).height - timeOffset;
        }
        // Walking backwards keeps the indices of points not yet checked valid after a removal.
        for (i = getPendingPoints().size() - 1; i >= 0; i--) {
            if (getPendingPoints().get(i).height < -30.0d) {
                getPendingPoints().remove(i);
            }
        }
        AppLogger.getLogger().fine(String.format(strings[10] + getPendingPoints().size() + strings[4], new Object[0]));
    }

    static {
        // Each character is XORed with a mask cycling 4, 76, 77, 88, 112 by position modulo 5, and
        // the result is interned.
        String[] encoded = new String[]{"", "", "", "", "", "", "", "", "", "", ""};
        String[] decoded = new String[11];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                int mask;
                switch (pos % 5) {
                    case 0:
                        mask = 4;
                        break;
                    case 1:
                        mask = 76;
                        break;
                    case 2:
                        mask = 77;
                        break;
                    case 3:
                        mask = 88;
                        break;
                    default:
                        mask = 112;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ mask);
            }
            decoded[index] = new String(chars).intern();
        }
        strings = decoded;
    }
}

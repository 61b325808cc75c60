package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;

final class LimitedLogListener implements ActionListener {
    int count;
    final ProgressModel controller;
    final String message;
    private static final String[] strings;

    LimitedLogListener(ProgressModel controller, String message) {
        this.controller = controller;
        this.message = message;
        this.count = 0;
    }

    public void actionPerformed(ActionEvent event) {
        int suspended = AppLogger.suspended;
        ProgressModel target = this.controller;
        if (suspended == 0 && target == null) {
            return;
        }

        StringBuilder builder = new StringBuilder().append(LimitedLogListener.strings[1])
                                                   .append(this.message);
        String suffix = LimitedLogListener.strings[0];
        int length;
        if (suspended == 0 && this.count <= 10) {
            length = ++this.count;
        } else {
            length = this.count;
        }
        target.logMessage(builder.append(suffix.substring(0, length)).toString(),
                    Level.FINE);
    }

    // decodes the string table
    static {
        String[] decoded = new String[2];
        String[] target = decoded;
        int index = 0;
        String encoded = "\u0006\u004b\u0049\u002a\u005e\u0006\u004b\u0049\u002a\u005e\u0006"; // "..........."
        int stage = -1;
        decode: while (true) {
            int current = stage;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int end = length;
            char[] buffer = chars;
            int state;
            if (length == 1) {
                state = 0;
            } else {
                state = 1;
            }
            while (true) {
                if (state == 0) {
                    char[] work = buffer;
                    int at = pos;
                    while (true) {
                        char c = work[at];
                        int key;
                        switch (pos % 5) {
                            case 0:
                                key = 40;
                                break;
                            case 1:
                                key = 101;
                                break;
                            case 2:
                                key = 103;
                                break;
                            case 3:
                                key = 4;
                                break;
                            default:
                                key = 112;
                                break;
                        }
                        work[at] = (char) (c ^ key);
                        pos++;
                        if ((end = end) != 0) {
                            break;
                        }
                        work = buffer;
                        at = end;
                    }
                    state = 1;
                    continue;
                }
                if ((end = end) <= pos) {
                    String value = new String(buffer).intern();
                    int last = end;
                    switch (current) {
                        case 0:
                            target[index] = value;
                            strings = decoded;
                            break decode;
                        default:
                            target[index] = value;
                            target = decoded;
                            index = 1;
                            encoded = "";
                            stage = 0;
                            continue decode;
                    }
                }
                state = 0;
            }
        }
    }

}

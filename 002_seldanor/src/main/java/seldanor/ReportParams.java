/*
 * Map of report parameters, filled at construction with the application name, the version and the
 * given date formatted by AppContext3.dateFormat, each under a key from the decoded constants.
 */
package seldanor;

import java.util.Date;
import java.util.HashMap;

class ReportParams extends HashMap<String, String> {
    final Date date;
    final AppContext3 app;
    
    ReportParams(final AppContext3 app, final Date date) {
        this.app = app;
        this.date = date;
        this.put(ReportParams.strings[2], this.app.getInfo().name);
        this.put(ReportParams.strings[1], this.app.getInfo().version);
        this.put(ReportParams.strings[0], AppContext3.dateFormat.format(this.date));
    }
    
    private static final String[] strings;
    // Decodes the XOR-masked string constants.
    static {
        final String[] slts = { "", "", "" };
        for (int i = 0; i < slts.length; i++) {
            final char[] buf = slts[i].toCharArray();
            for (int j = 0; j < buf.length; j++) {
                // Each character is XORed with one of five mask values picked by its index modulo
                // 5, so the mask repeats every five characters.
                buf[j] = (char)(buf[j] ^ ((j % 5 != 0) ? ((j % 5 != 1) ? ((j % 5 != 2) ? ((j % 5 != 3) ? 11 : 109) : 45) : 29) : 78));
            }
            slts[i] = new String(buf).intern();
        }
        strings = slts;
    }
}

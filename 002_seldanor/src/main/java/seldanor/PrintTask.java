/*
 * Runnable that prints the table of the ColumnTablePanel singleton while the AppContext is marked
 * as working. A PrinterException is logged at severe level and also as a throwing record, and the
 * busy flag is cleared in every case.
 */
package seldanor;

import java.awt.print.PrinterException;

class PrintTask implements Runnable {
    final AppContext owner;
    /**
     * Index 3 is the status text passed to setWorking, index 2 prefixes the logged exception, and
     * indexes 0 and 1 are the class and method names given to Logger.throwing.
     */
    private static final String[] strings = {decode(""), decode(""), decode(""), decode("")};

    PrintTask(AppContext appContext) {
        this.owner = appContext;
    }

    public void run() {
        try {
            this.owner.setWorking(true, strings[3]);
            ColumnTablePanel.getInstance().getTable().print();
        } catch (PrinterException e) {
            AppLogger.getLogger().severe(strings[2] + e);
            AppLogger.getLogger().throwing(strings[0], strings[1], e);
        } finally {
            // This also runs when printing throws something other than PrinterException, so the
            // busy state is reset either way.
            this.owner.setBusy(false);
        }
    }

    // strings are stored XOR-encoded
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 93;
                    break;
                case 1:
                    key = 26;
                    break;
                case 2:
                    key = 21;
                    break;
                case 3:
                    key = 121;
                    break;
                default:
                    key = 36;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        return new String(chars).intern();
    }
}

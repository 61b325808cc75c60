package seldanor;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.logging.Level;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

class ExportWorker extends SwingWorker {

    final Exporter owner;
    volatile boolean failed = false;
    private Object error; // the failed export's message, shown by done()

    private static final String[] strings;

    static {
        strings = new String[] {
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode("\u0007\u0063\u002e\u0024\u0031"), // [10] "UTF-8"
            decode(""),
            decode("")
        };
    }

    // Each stored string is XOR-masked with a repeating five-value key.
    private static String decode(String masked) {
        char[] a = masked.toCharArray();
        int k = 0;
        while (k < a.length) {
            int key;
            switch (k % 5) {
                case 0:
                    key = 82;
                    break;
                case 1:
                    key = 55;
                    break;
                case 2:
                    key = 104;
                    break;
                case 3:
                    key = 9;
                    break;
                default:
                    key = 9;
                    break;
            }
            a[k] = (char) (a[k] ^ key);
            k++;
        }
        return new String(a).intern();
    }

    ExportWorker(Exporter owner) {
        this.owner = owner;
    }

    @Override
    protected Object doInBackground() {
        Exporter.getProgressDialog(owner).setBusy(true);
        Exporter.getProgressDialog(owner).addMessage(strings[6], Level.FINE);
        Exporter.getProgressDialog(owner).setCancelEnabled(true);
        try {
            Exporter.setWriter(owner, new BufferedWriter(new OutputStreamWriter(new FileOutputStream(Exporter.getDirectory(owner) + Exporter.getFileName(owner)),
                    strings[10])));
            Exporter.getWriter(owner).write(strings[5]);
            Exporter.getWriter(owner).write(strings[9]);
            boolean bl = Exporter.getProgressDialog(owner).isCancelled();
            if (!bl) {
                Exporter.writeProfile(owner);
            }
            bl = Exporter.getProgressDialog(owner).isCancelled();
            if (!bl) {
                Exporter.writeLicences(owner);
            }
            bl = Exporter.getProgressDialog(owner).isCancelled();
            if (!bl) {
                Exporter.writeRatings(owner);
            }
            bl = Exporter.getProgressDialog(owner).isCancelled();
            if (!bl) {
                Exporter.writeAwards(owner);
            }
            bl = Exporter.getProgressDialog(owner).isCancelled();
            if (!bl) {
                Exporter.writeRigs(owner);
            }
            bl = Exporter.getProgressDialog(owner).isCancelled();
            if (!bl) {
                Exporter.writeJumps(owner);
            }
            bl = Exporter.getProgressDialog(owner).isCancelled();
            if (!bl) {
                Exporter.writeTotals(owner);
            }
            Exporter.getWriter(owner).write(strings[8]);
            if (!owner.skipHistory) {
                ExportHistory.add(Exporter.getHistoryEntry(owner));
            }
            ExportHistory.setLastExportTime(System.currentTimeMillis());
        } catch (Exception e) {
            error = e.getMessage() != null ? e.getMessage() : e;
            AppLogger.getLogger().severe(strings[12] + e);
            AppLogger.getLogger().throwing(strings[7], strings[11], e);
            failed = true;
            return null;
        } finally {
            if (Exporter.getWriter(owner) != null) {
                try {
                    Exporter.getWriter(owner).close();
                } catch (IOException e) {
                    error = e.getMessage() != null ? e.getMessage() : e;
                    failed = true;
                }
            }
            if (Exporter.getProgressDialog(owner) != null) {
                Exporter.getProgressDialog(owner).setBusy(false);
            }
        }
        // A cancelled export leaves no partial file behind.
        if (Exporter.getProgressDialog(owner).isCancelled()) {
            new File(Exporter.getDirectory(owner) + Exporter.getFileName(owner)).delete();
        }
        return this;
    }

    @Override
    protected void done() {
        Exporter.getProgressDialog(owner).dispose();
        if (failed) {
            JOptionPane.showMessageDialog(AppContext.getInstance(), error, strings[4], JOptionPane.ERROR_MESSAGE);
        } else {
            JOptionPane.showMessageDialog(AppContext.getInstance(), (Exporter.getExportedCount(owner) > 0 ? Exporter.getExportedCount(owner) : strings[3]) + strings[0], strings[2], JOptionPane.INFORMATION_MESSAGE);
        }
    }
}

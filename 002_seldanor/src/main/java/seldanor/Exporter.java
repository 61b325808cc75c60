/*
 * Writes the logbook to a text file as titled sections, each built from tab-separated lines. The
 * order is profile, licences, ratings, awards, rigs, jumps and totals. execute() shows the
 * progress dialog and starts an ExportWorker, which reaches this object's state through the static
 * accessors. setWriter must be called before any write method, because every section writes
 * through the writer field. writeJumps checks the dialog for cancellation before each jump and
 * counts the jumps it has written.
 */
package seldanor;

import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

/**
 * The export of the logbook to a text file, in sections: the player's profile, licences, ratings, awards, rigs,
 * jumps and totals. It runs on an ExportWorker with a cancellable progress dialog.
 */
class Exporter {

    /** Not recorded as the last export. */
    boolean skipHistory;

    private final ProgressDialog progressDialog;
    private final String directory;
    private final String fileName;
    /**
     * Null until setWriter supplies it; each write method throws a NullPointerException before
     * then.
     */
    private Writer writer;
    /**
     * Incremented only in writeJumps, once per jump line written, so it stays lower than the jump
     * count if the export is cancelled.
     */
    private int exportedCount;

    Exporter(Frame owner, File file) {
        progressDialog = new ProgressDialog(owner);
        // The parent path always ends with a separator, so directory plus fileName gives the full
        // path.
        directory = file.getAbsoluteFile().getParent() + File.separator;
        fileName = file.getName();
    }

    /** Starts the export, showing its progress. */
    ExportWorker execute() {
        // The dialog is shown before the worker starts, so its progress messages and its cancel
        // state are in place as soon as the export runs.
        progressDialog.setVisible(true);
        ExportWorker worker = new ExportWorker(this);
        worker.execute();
        return worker;
    }

    static ProgressDialog getProgressDialog(Exporter exporter) {
        return exporter.progressDialog;
    }

    static Writer getWriter(Exporter exporter) {
        return exporter.writer;
    }

    static void setWriter(Exporter exporter, Writer writer) {
        exporter.writer = writer;
    }

    static String getDirectory(Exporter exporter) {
        return exporter.directory;
    }

    static String getFileName(Exporter exporter) {
        return exporter.fileName;
    }

    static String getHistoryEntry(Exporter exporter) {
        // Builds the history entry as the current date and time in the default locale format, a
        // tab, then the full file path.
        return DateFormat.getDateTimeInstance().format(new Date()) + "\t" + exporter.directory + exporter.fileName;
    }

    static int getExportedCount(Exporter exporter) {
        return exporter.exportedCount;
    }

    private static void section(Exporter exporter, String title) throws IOException {
        // Each section title also goes to the progress dialog at FINE level, so the dialog shows
        // which part is being written.
        exporter.progressDialog.addMessage(title, java.util.logging.Level.FINE);
        exporter.writer.write("\n[" + title + "]\n");
    }

    /**
     * Joins the values with tabs, writing a null as empty text, and ends the line with a newline;
     * for example ("Jumps", 12) writes "Jumps\t12\n".
     */
    private static void line(Exporter exporter, Object... values) throws IOException {
        StringBuilder text = new StringBuilder();
        for (Object value : values) {
            text.append(text.length() > 0 ? "\t" : "").append(value == null ? "" : value);
        }
        exporter.writer.write(text + "\n");
    }

    static void writeProfile(Exporter exporter) throws IOException {
        PlayerProfile profile = PlayerProfile.getInstance();
        section(exporter, "Profile");
        line(exporter, "Owner", profile.owner);
        line(exporter, "Previous jumps", PlayerProfile.getPreviousJumpsOrZero());
        line(exporter, "Previous cutaways", PlayerProfile.getPreviousCutawaysOrZero());
        line(exporter, "Previous freefall (s)", PlayerProfile.getPreviousDelayValue());
    }

    private static void listSection(Exporter exporter, String title, List<String> items) throws IOException {
        section(exporter, title);
        for (String item : items) {
            line(exporter, item);
        }
    }

    static void writeLicences(Exporter exporter) throws IOException {
        listSection(exporter, "Licences", PlayerProfile.getInstance().getLicenses());
    }

    static void writeRatings(Exporter exporter) throws IOException {
        listSection(exporter, "Ratings", PlayerProfile.getInstance().getRatings());
    }

    static void writeAwards(Exporter exporter) throws IOException {
        listSection(exporter, "Awards", PlayerProfile.getInstance().getAwards());
    }

    static void writeRigs(Exporter exporter) throws IOException {
        section(exporter, "Rigs");
        for (JumpRecord rig : PlayerProfile.getInstance().getEquipments().getEquipments()) {
            // The inspection date is formatted only when iD is set; otherwise that field is
            // written empty and the columns stay aligned.
            line(exporter, rig.formatJumpNumber(), rig.hn, rig.hnS, rig.m, rig.mSi, rig.mSe, rig.r, rig.rSi, rig.rSe,
                    rig.a, rig.aS, rig.iD != null ? DateFormat.getDateInstance().format(rig.getInspectionTime()) : null, rig.ac, rig.pj);
        }
    }

    static void writeJumps(Exporter exporter) throws IOException {
        section(exporter, "Jumps");
        // The first line of the jumps section is a header of the registry's column names, in the
        // same tab-separated form.
        line(exporter, (Object[]) Registry.getColumnNames());
        for (Entry jump : Registry.getInstance().getJumps()) {
            // A cancelled export stops here, between jumps, so the file keeps every jump written
            // so far.
            if (exporter.progressDialog.isCancelled()) {
                return;
            }
            // Each jump is written as its own getText() form, not through line(), and is followed
            // by a newline.
            exporter.writer.write(jump.getText() + "\n");
            exporter.exportedCount++;
        }
    }

    static void writeTotals(Exporter exporter) throws IOException {
        // The totals are read from the fields of a fresh JumpStatistics object.
        JumpStatistics totals = new JumpStatistics();
        section(exporter, "Totals");
        line(exporter, "Jumps", totals.jumpCount);
        line(exporter, "Highest jump number", totals.highestJumpNumber);
        line(exporter, "Freefall time (s)", totals.totalFreefallTime);
        line(exporter, "Freefall distance (m)", totals.totalFreefallDistance);
        line(exporter, "Malfunctions", totals.totalMalfunctions);
    }
}

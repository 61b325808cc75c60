package seldanor;

/**
 * The last export of the logbook, kept in the settings.
 */
class ExportHistory {

    static void add(String entry) {
        AppConfig.prefs().put("lastExport", entry);
    }

    static void setLastExportTime(long time) {
        AppConfig.prefs().putLong("lastExportTime", time);
    }
}

package seldanor;

import java.text.SimpleDateFormat;

/**
 * The owner that the payload maps (ParamMap, ConfigMap, StatsMap, ...) read their values from: one holder of the
 * values they send.
 */
class AppContext3 {

    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    static class Info {
        String first, second, id, name, label, version, firstValue, secondValue;
        int number, count, value;
        /** The start job's state (LoadWorker): what is pending and the limit, unknown while null. */
        Integer pending, limit;
    }

    final Info info = new Info();

    /** The start job: gives this installation its identifier. */
    void initialize() {
        AppContext.initialize();
    }

    Info state() {
        return info;
    }

    Info getInfo() {
        return info;
    }

    Info getPair() {
        return info;
    }

    Info getProfile() {
        return info;
    }

    Info getParameters() {
        return info;
    }

    Info getDetails() {
        return info;
    }

    Info getConfig() {
        return info;
    }

    Info getStatus() {
        return info;
    }

    Info getSettings() {
        return info;
    }

    Info getProperties() {
        return info;
    }
}

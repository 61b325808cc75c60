package seldanor;

import java.io.IOException;
import java.util.List;
import java.util.Properties;

/**
 * Reads the licence text that ConfigDialog stores in the program's preferences node: lines "key=value", whose keys
 * are kept in their order (the signed text is rebuilt from it).
 */
class SettingsFileReader {

    final String key;

    SettingsFileReader(String key) {
        this.key = key;
    }

    /** Adds the licence's keys and values; no licence text, or a line that is not "key=value", is an IOException. */
    void read(List<String> keys, Properties properties) throws IOException {
        String text = AppConfig.prefs().get(key, "");
        if (text.trim().isEmpty()) {
            throw new IOException("no licence");
        }
        for (String line : text.split("\r?\n")) {
            if (line.trim().isEmpty()) {
                continue;
            }
            int at = line.indexOf('=');
            if (at <= 0) {
                throw new IOException("not a licence line: " + line);
            }
            keys.add(line.substring(0, at));
            properties.setProperty(line.substring(0, at), line.substring(at + 1));
        }
    }
}

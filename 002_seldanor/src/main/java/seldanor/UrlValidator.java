package seldanor;

import java.awt.Desktop;
import java.net.URI;

/**
 * Opens a link in the browser.
 */
class UrlValidator {

    /** True when the browser was asked to show the link, false when none can. */
    static boolean validate(String url) {
        try {
            Desktop.getDesktop().browse(new URI(url));
            return true;
        } catch (Exception | Error e) {
            AppLogger.getLogger().fine("no browser for " + url + ": " + e);
            return false;
        }
    }
}

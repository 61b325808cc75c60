/*
 * Hands out the program's shared logger, named "seldanor".
 */
package seldanor;

import java.util.logging.Logger;

/**
 * The program's log.
 */
class AppLogger {

    static int suspended;

    static Logger getLogger() {
        return Logger.getLogger("seldanor");
    }
}

package seldanor;

import java.io.IOException;

import Serialio.SerialPortLocal;

/**
 * The serial ports of this computer.
 */
class SerialPorts {

    /** The paths of the serial ports there are, or null when they cannot be listed. */
    static String[] getPortNames() {
        try {
            return SerialPortLocal.getPortList();
        } catch (IOException e) {
            AppLogger.getLogger().severe("no port list: " + e);
            // Callers must handle null, because the failure is only logged.
            return null;
        }
    }

    /** Makes the port at the path the download's; with save, the path the port dialog offers first. */
    static void select(String path, boolean save) {
        SerialConsole.portPath = path;
        // Without save, the path applies only to this run and is not stored.
        if (save) {
            AppConfig.setPortPath("", path);
        }
    }

    /** The help text on the ports. */
    static String getInfoText() {
        return "";
    }
}

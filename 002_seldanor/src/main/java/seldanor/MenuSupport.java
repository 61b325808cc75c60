package seldanor;

import java.io.IOException;

import Serialio.SerialPortLocal;

/**
 * The serial ports of this computer.
 */
class MenuSupport {

    /** The paths of the serial ports there are, or null when they cannot be listed. */
    static String[] getPortNames() {
        try {
            return SerialPortLocal.getPortList();
        } catch (IOException e) {
            AppLogger.getLogger().severe("no port list: " + e);
            return null;
        }
    }

    /** The help text on the ports. */
    static String getInfoText() {
        return "";
    }
}
